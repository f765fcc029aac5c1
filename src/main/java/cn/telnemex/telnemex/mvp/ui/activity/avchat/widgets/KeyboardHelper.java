/*
 * Each registration hangs a global layout listener on the window's decor view. The listener
 * compares the view's height with the visible frame and reports only changes between open and
 * closed.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window's height the visible frame loses.
 */
public class KeyboardHelper {
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void register(Activity activity, KeyboardListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda keep its own open flag across layouts; it starts
        // closed.
        final boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = root.getHeight() - frame.bottom;
            // Open means more than a quarter of the root's height is hidden. For example, root
            // 1920 and frame bottom 1100 give 820, which is over 480, so the keyboard counts as
            // open.
            boolean open = height > root.getHeight() / 4;
            if (open == shown[0]) return;
            shown[0] = open;
            if (open) listener.onKeyboardShown(height);
            else listener.onKeyboardHidden(height);
        });
    }
}
