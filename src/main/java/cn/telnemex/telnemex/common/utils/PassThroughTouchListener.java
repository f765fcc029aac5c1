/*
 * Singleton touch interceptor that forwards each touch to AppUtils.onPopupTouch and returns its
 * result; AppUtils.setupPopupWindow installs the shared instance on popups.
 */
package cn.telnemex.telnemex.common.utils;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener implements View.OnTouchListener {

    private PassThroughTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return AppUtils.onPopupTouch(view, motionEvent);
    }

    private static final PassThroughTouchListener instance = new PassThroughTouchListener();

    public static View.OnTouchListener getInstance() {
        return instance;
    }

}
