/*
 * A Chronometer subclass that also holds a SimpleDateFormat built from a caller-supplied pattern,
 * and an OnTimeCompleteListener that callers register.
 */
package cn.telnemex.telnemex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;

/**
 * Desc: 秒表
 */

@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class CountdownChronometer extends Chronometer {
    // Null until setTimeFormat is called.
    private SimpleDateFormat dateFormat;
    private OnTimeCompleteListener listener;
    interface OnTimeCompleteListener  {

    }

    // SimpleDateFormat throws IllegalArgumentException for an invalid pattern and
    // NullPointerException for a null one, so a bad format fails here at once.
    public void setTimeFormat(String format){
        dateFormat = new SimpleDateFormat(format);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener l){
        listener = l;
    }

    protected CountdownChronometer() {
        super(null);
    }

    public CountdownChronometer(Context context) {
        super(context);
    }

    public CountdownChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
