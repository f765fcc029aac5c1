/*
 * Shows the missed-call notice and forwards a tap on its confirm button to the listener, leaving
 * the dialog open.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;

/**
 * Tells a specialist that calls went unanswered more than once, with a button that the caller wires.
 */
public class MissCallDialog2 extends SimpleDialogCallbacks {
    private OnRechargeClickListener onRechargeClickListener;

    public MissCallDialog2(Context context, int widthDp) {
        // The value is converted from dp to pixels and becomes the margin on each side in
        // SimpleDialogCallbacks.
        super(context, AppUtils.dpToPx(widthDp));
    }

    public void setOnRechargeClickListener(OnRechargeClickListener listener) {
        this.onRechargeClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_miss_call_overtime;
    }

    @Override
    public void initView() {
        // Without a listener the button does nothing, and it never dismisses the dialog itself.
        findViewById(R.id.dialog_miss_call_confirm).setOnClickListener(v -> {
            if (onRechargeClickListener != null) onRechargeClickListener.onRechargeClick();
        });
    }
}
