/*
 * Wires WriteEmailCodeActivity's views: the constructor looks up three required views in source,
 * assigns them to the activity's fields and routes next-button clicks to onViewClicked, and unbind
 * undoes all of it once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class WriteEmailCodeActivity_ViewBinding implements Unbinder {
    private WriteEmailCodeActivity target;

    /**
     * Kept so unbind can detach the click listener from the next button.
     */
    private View clickView;

    @UiThread
    public WriteEmailCodeActivity_ViewBinding(final WriteEmailCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mEditSafeEmail = Utils.findRequiredViewAsType(source, R.id.edit_safe_email, "field 'mEditSafeEmail'", DeletableEditText.class);
        target.mTxtSafeEmail = Utils.findRequiredViewAsType(source, R.id.txt_safe_email, "field 'mTxtSafeEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        clickView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by
        // the previous click runs, so a quick double tap does not verify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteEmailCodeActivity target = this.target;
        // A second unbind fails fast; nulling target first is what marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSafeEmail = null;
        target.mTxtSafeEmail = null;
        target.mBtnNext = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
