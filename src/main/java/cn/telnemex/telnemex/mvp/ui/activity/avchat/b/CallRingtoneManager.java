/*
 * One shared instance records the current tone. Play replaces whatever was on, stop clears it, and
 * getPlaying reports it.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.b;

/**
 * The ring of a call: the dialling tone while an outgoing call connects, the ring of an incoming one.
 * There is no sound file in the app, so it keeps which tone is on (null when silent).
 */
public class CallRingtoneManager {
    public enum RingtoneType { CONNECTING, RING }

    private static final CallRingtoneManager INSTANCE = new CallRingtoneManager();
    private RingtoneType playing;

    public static CallRingtoneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the recorded type changes, and calling play again with another type simply overwrites
     * it.
     */
    public void play(RingtoneType type) {
        playing = type;
    }

    public void stop() {
        playing = null;
    }

    public RingtoneType getPlaying() {
        return playing;
    }
}
