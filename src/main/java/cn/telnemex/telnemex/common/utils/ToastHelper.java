/*
 * Shows messages through one MessageWidget, created lazily from the first non-null context and
 * then reused by all later calls. A null context is ignored, and any exception while showing is
 * swallowed.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;

import cn.telnemex.telnemex.common.widget.MessageWidget;

public class ToastHelper {
    private static MessageWidget toast;

    public static void showToast(Context context, String msg) {
        showToastInternal(context, msg, false);
    }

    private static void showToastInternal(Context context, String msg,
                                          boolean isLong) {
        if (context == null)
            return;
        try {
            if (toast == null) {
                toast = new MessageWidget(context);
            }
            // isLong false maps to 1, and showToast always passes false.
            toast.showToast(msg, isLong ? 0 : 1);
        } catch (Exception e) {
        }
    }

}
