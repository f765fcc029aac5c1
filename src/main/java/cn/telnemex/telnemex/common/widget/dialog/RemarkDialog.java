/*
 * Collects a remark name in a text field: cancel dismisses, and confirm is forwarded to the
 * listener while the dialog stays open for it to read getRemark.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.widget.EditText;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;

/**
 * Asks for a remark name; 取消 closes, 确定 is handed to the listener.
 */
public class RemarkDialog extends SimpleDialogCallbacks {
    private OnRechargeClickListener onRechargeClickListener;

    /**
     * The margin in pixels is taken off each side of the screen width.
     */
    public RemarkDialog(Context context, int marginPx) {
        super(context, marginPx);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remark;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss; without a listener it does nothing.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (onRechargeClickListener != null) onRechargeClickListener.onRechargeClick();
        });
    }

    public void setOnRechargeClickListener(OnRechargeClickListener listener) {
        this.onRechargeClickListener = listener;
    }

    public String getRemark() {
        // Trimmed, so input of only spaces gives ""; it can be read only after the dialog is
        // created, once its views exist.
        return ((EditText) findViewById(R.id.et_dialog_remark)).getText().toString().trim();
    }
}
