/*
 * Confirmation dialog built on SimpleDialogCallbacks with a title, a content text and cancel and
 * confirm buttons, sized by a width in dp converted to pixels. The content and title are set
 * through setters after construction, and confirm taps are forwarded to an OnRechargeClickListener
 * set by the caller.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;

public class SimpleDialog extends SimpleDialogCallbacks {

    @BindView(R.id.txt_dialog_title)
    TextView mTxtDialogTitle;
    /**
     * While null, confirm taps do nothing and leave the dialog open.
     */
    private OnRechargeClickListener onRechargeClickListener;

    public SimpleDialog(Context context, int widthDp) {
        super(context, AppUtils.dpToPx(widthDp));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title_content_btn;
    }

    @Override
    public void onCloseHook() {

    }

    /**
     * 取消 closes the dialog; 确定 is handed to the listener, which decides whether to close it.
     */
    @Override
    public void initView() {
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (onRechargeClickListener != null) onRechargeClickListener.onRechargeClick();
        });
    }

    public void setOnRechargeClickListener(OnRechargeClickListener listener) {
        this.onRechargeClickListener = listener;
    }

    /**
     * Works only once the binding has set mTvDialogContent; before that the field is null.
     */
    public void setContent(String content) {
        mTvDialogContent.setText(content);
    }

    public void setTitle(String title) {
        ((TextView) titleView).setText(title);
    }

    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
}
