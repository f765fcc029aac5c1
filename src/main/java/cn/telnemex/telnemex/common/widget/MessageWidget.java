/*
 * Keeps one centered Toast and swaps its text on each showToast call. Any duration other than -1
 * shows it once. A duration of -1 starts a loop that re-shows it every 3000 ms through the
 * Handler, and later -1 calls while the loop runs only change the text it shows next.
 */
package cn.telnemex.telnemex.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 后台重复显示的Toast
 */

public class MessageWidget {
    private Context context;
    private Toast toast;
    private boolean firstShow = true;
    private Handler handler;

    public MessageWidget(Context context) {
        this(context, new Handler());
    }

    public MessageWidget(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        toast = Toast.makeText(this.context, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void showToast(String text, int duration) {
        toast.setText(text);

        if (duration != -1) {
            toast.setDuration(duration);
            toast.show();
        } else {
            if (firstShow) {
                toast.setDuration(Toast.LENGTH_LONG);
                firstShow = false;
                repeat();
            }
        }
    }

    private void repeat() {
        // The loop stops only here, and resetting firstShow lets a later -1 call start it again.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            firstShow = true;
            toast.cancel();
            return;
        }
        if (!firstShow) {
            toast.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeat();
                }
            }, 3000);
        }
    }
}
