/*
 * A Chronometer subclass whose window-visibility override only calls the parent; its single
 * constructor is protected and takes a context.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    @Override
    protected void onWindowVisibilityChanged(int visibility){
        super.onWindowVisibilityChanged(visibility);
    }

    protected MyChronometer(Context context){
        super(context);
    }
}
