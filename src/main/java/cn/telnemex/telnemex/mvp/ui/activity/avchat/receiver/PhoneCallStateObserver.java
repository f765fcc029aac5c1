/*
 * One shared instance passes the phone call state to the registered observers. When the phone goes
 * off-hook it then fires the single hang-up listener, but only while at least one observer is
 * still registered.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.receiver;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own call state (0 idle, 1 ringing, 2 off-hook). A phone call that goes off-hook during an
 * app call hangs the app call up through the HangUpListener.
 */
public class PhoneCallStateObserver {
    public interface HangUpListener {
        void onHangUp();
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private HangUpListener hangUpListener;

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public void observeLocalPhone(Observer<Integer> observer, boolean register) {
        // Removing first keeps an observer from being listed twice; passing register false just
        // leaves it removed.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void setHangUpListener(HangUpListener listener) {
        hangUpListener = listener;
    }

    /** Called with the phone's new call state. */
    public void onCallStateChanged(int state) {
        // A copy is iterated so an observer may unregister itself inside onEvent.
        for (Observer<Integer> o : new ArrayList<>(observers)) {
            o.onEvent(state);
        }
        // This is checked after notifying. If the only observer unregisters in its callback for
        // state 2, the hang-up is skipped.
        if (state == 2 && hangUpListener != null && !observers.isEmpty()) {
            hangUpListener.onHangUp();
        }
    }
}
