/*
 * Butter Knife binding for NewPhoneActivity: the constructor binds the next button, whose
 * debounced clicks go to onViewClicked, and then the code input field; unbind nulls both fields
 * and detaches the click listener.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class NewPhoneActivity_ViewBinding implements Unbinder {
    private NewPhoneActivity target;

    /**
     * Kept so unbind can remove the listener from the same button it was set on.
     */
    private View nextView;

    @UiThread
    public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first because it serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", DeletableEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPhoneActivity target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnNext = null;
        target.mEtVerifyCode = null;

        // Detaching the listener drops its captured reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
