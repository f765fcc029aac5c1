/*
 * Connects BindTelVerActivity to its layout. The constructor finds each required view in source,
 * casts it, assigns the activity field, and attaches debounced click listeners to the get-code
 * link and the Next button, both of which call onViewClicked. unbind reverses this once, clearing
 * the fields and the listeners.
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

public class BindTelVerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind call throw.
     */
    private BindTelVerActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View getCodeView;
    private View nextView;

    @UiThread
    public BindTelVerActivity_ViewBinding(BindTelVerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing from source; the
        // text names the field and method that need the view.
        view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mGetCode' and method 'onViewClicked'");
        target.mGetCode = Utils.castView(view, R.id.txt_get_code, "field 'mGetCode'", TextView.class);
        getCodeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on,
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", DeletableEditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", DeletableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindTelVerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGetCode = null;
        target.mEditMobile = null;
        target.mEditCode = null;
        target.mBtnNext = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
