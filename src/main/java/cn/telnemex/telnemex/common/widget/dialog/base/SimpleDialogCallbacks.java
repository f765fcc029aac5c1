/*
 * Sets up every app dialog in onCreate in a fixed order: no title bar, the layout, ButterKnife
 * binding, the title view, then the window width. It then calls initView before initData so data
 * setup can use the views. dismiss runs onCloseHook before closing.
 */
package cn.telnemex.telnemex.common.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import android.view.View;

import cn.telnemex.telnemex.R;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: shows getLayoutId() bound by ButterKnife, as wide as the screen less the
 * margin on each side, then runs initView and initData; onCloseHook runs when it is dismissed.
 */
public abstract class SimpleDialogCallbacks extends Dialog {
    protected Context mContext;
    /** The layout's txt_dialog_title view, if it has one. */
    protected View titleView;
    /**
     * In pixels, taken once from each side of the screen width.
     */
    private final int margin;

    public interface OnRechargeClickListener {
        void onRechargeClick();
    }

    public SimpleDialogCallbacks(Context context, int marginPx) {
        super(context);
        this.mContext = context;
        this.margin = marginPx;
    }

    protected abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void onCloseHook() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Bound after setContentView so the annotated views exist.
        ButterKnife.bind(this);
        // null when the layout has no such view.
        titleView = findViewById(R.id.txt_dialog_title);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // On a screen 1080 px wide with a margin of 40, the dialog is 1000 px wide.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels - 2 * margin;
            window.setAttributes(params);
        }
        // initView runs before initData so data setup can fill views that already exist.
        initView();
        initData();
    }

    @Override
    public void dismiss() {
        // The hook runs before the window is removed, on every dismiss call.
        onCloseHook();
        super.dismiss();
    }
}
