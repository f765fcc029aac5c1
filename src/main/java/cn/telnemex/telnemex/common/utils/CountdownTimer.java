/*
 * A shared countdown for a resend button, run as a Runnable posted to the app handler once a
 * second. Each tick writes the remaining seconds into the TextView and disables it. When the
 * remaining time reaches zero, the view is re-enabled with a retry prompt and the ticks stop.
 */
package cn.telnemex.telnemex.common.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownTimer implements Runnable {

    private long elapsedMillis;
    private long remainingMillis;
    private static CountdownTimer instance;
    private TextView textView;

    private CountdownTimer() {
    }

    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;
    }

    @Override
    public void run() {
        elapsedMillis += 1000;
        remainingMillis -= 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        // The "ss" pattern shows only the seconds field. A start of 60000 ms shows 59 on the first
        // tick, then 58, down to 0.
        String ss = simpleDateFormat.format(new Date(remainingMillis));
        if (textView != null) {
            textView.setText(ss + "s后重新获取");
            textView.setEnabled(false);
        }
        AppUtils.getHandler().postDelayed(this, 1000);
        // The equality check needs the starting time to be a whole number of seconds. The tick
        // posted just above is removed again by stop.
        if (textView != null && remainingMillis == 0) {
            textView.setText("点击重新获取");
            textView.setEnabled(true);
            stop();
        }
    }

    public void start(long leftMillis, TextView tv) {
        remainingMillis = leftMillis;
        textView = tv;
        AppUtils.getHandler().postDelayed(this, 1000);
    }

    public void reset() {
        elapsedMillis = 0;
        AppUtils.getHandler().postDelayed(this, 1000);
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public void stop() {
        AppUtils.getHandler().removeCallbacks(this);
        textView = null;
    }
}
