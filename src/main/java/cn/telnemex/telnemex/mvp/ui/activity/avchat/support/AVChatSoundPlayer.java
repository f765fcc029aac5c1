/*
 * One shared instance records which short tone is on. Play overwrites the previous type and stop
 * clears it, so at most one is ever recorded.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.support;

/** Short call tones (peer busy, ...); keeps the one on, null when silent. */
public class AVChatSoundPlayer {
    public enum RingerType { PEER_BUSY, PEER_REJECT, NO_RESPONSE }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();
    private RingerType playing;

    public static AVChatSoundPlayer getInstance() {
        return INSTANCE;
    }

    public void play(RingerType type) {
        playing = type;
    }

    public void stop() {
        playing = null;
    }

    public RingerType getPlaying() {
        return playing;
    }
}
