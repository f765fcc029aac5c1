/*
 * Dismiss listener created by AppUtils.setupPopupWindow; on dismiss it restores its activity's
 * window alpha to 1.0 through AppUtils.resetWindowAlpha, and it keeps a reference to that activity
 * while attached.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.widget.PopupWindow;

final class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

    private final Activity activity;

    private WindowAlphaResetListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.resetWindowAlpha(activity);
    }

    public static PopupWindow.OnDismissListener create(Activity activity) {
        return new WindowAlphaResetListener(activity);
    }

}
