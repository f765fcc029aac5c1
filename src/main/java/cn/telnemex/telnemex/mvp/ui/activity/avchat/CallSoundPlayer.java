/*
 * Starts or stops the ring through CallRingtoneManager's single shared instance and remembers
 * whether ringing is on. init records the peer account before use.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.content.Context;

import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.CallRingtoneManager;

/** The callee's ring for one call: on while ringing, off once the page is paused or the call is answered. */
public class CallSoundPlayer {
    private final Context context;
    private String account;
    private boolean ringEnabled;

    public CallSoundPlayer(Context context) {
        this.context = context;
    }

    public void init(String account) {
        this.account = account;
    }

    public void setRingEnabled(boolean enabled) {
        ringEnabled = enabled;
        // Turning ringing off stops whatever the shared manager is playing. Turning it on starts
        // nothing; only startRing plays the ring.
        if (!enabled) {
            CallRingtoneManager.getInstance().stop();
        }
    }

    public void startRing(boolean enabled) {
        ringEnabled = enabled;
        // With false nothing plays, but the flag is still cleared.
        if (enabled) {
            CallRingtoneManager.getInstance().play(CallRingtoneManager.RingtoneType.RING);
        }
    }
}
