/*
 * Binds CashOutActivity's ten view fields and routes clicks on the code, all and apply views to
 * onViewClicked. unbind undoes both: it nulls the fields and detaches the click listeners.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

/**
 * Description：<CashOutActivity><br>
 */

public class CashOutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind throws.
     */
    private CashOutActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * activity's own fields are nulled.
     */
    private View viewCodetv;
    private View viewAll;
    private View viewApplyfor;

    @UiThread
    public CashOutActivity_ViewBinding(CashOutActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in its message.
        target.mActCashOutFivegain = Utils.findRequiredViewAsType(source, R.id.act_cash_out_fivegain, "field 'mActCashOutFivegain'", TextView.class);
        target.mActCashOutGianzibi = Utils.findRequiredViewAsType(source, R.id.act_cash_out_gianzibi, "field 'mActCashOutGianzibi'", TextView.class);
        target.mActCashOutNameet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_nameet, "field 'mActCashOutNameet'", EditText.class);
        target.mActCashOutZhifubaoet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_zhifubaoet, "field 'mActCashOutZhifubaoet'", DeletableEditText.class);
        View view;
        // A view that is both a field and a click target is found once, cast to the field type,
        // and stored for unbind.
        view = Utils.findRequiredView(source, R.id.act_cash_out_codetv, "field 'mActCashOutCodetv' and method 'onViewClicked'");
        target.mActCashOutCodetv = Utils.castView(view, R.id.act_cash_out_codetv, "field 'mActCashOutCodetv'", TextView.class);
        viewCodetv = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the first, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActCashOutCodeet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_codeet, "field 'mActCashOutCodeet'", EditText.class);
        target.mActCashOutMoneyet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_moneyet, "field 'mActCashOutMoneyet'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_cash_out_all, "field 'mActCashOutAll' and method 'onViewClicked'");
        target.mActCashOutAll = Utils.castView(view, R.id.act_cash_out_all, "field 'mActCashOutAll'", TextView.class);
        viewAll = view;
        // Same routing for the all button, which fills the amount field with the capped balance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActCashOutMoneytv = Utils.findRequiredViewAsType(source, R.id.act_cash_out_moneytv, "field 'mActCashOutMoneytv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_cash_out_applyfor, "field 'mActCashOutApplyfor' and method 'onViewClicked'");
        target.mActCashOutApplyfor = Utils.castView(view, R.id.act_cash_out_applyfor, "field 'mActCashOutApplyfor'", TextView.class);
        viewApplyfor = view;
        // Same routing for the apply button, which sends the withdraw request.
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
        CashOutActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActCashOutFivegain = null;
        target.mActCashOutGianzibi = null;
        target.mActCashOutNameet = null;
        target.mActCashOutZhifubaoet = null;
        target.mActCashOutCodetv = null;
        target.mActCashOutCodeet = null;
        target.mActCashOutMoneyet = null;
        target.mActCashOutAll = null;
        target.mActCashOutMoneytv = null;
        target.mActCashOutApplyfor = null;

        // The listeners are removed so the views no longer hold the binding and, through it, the
        // activity.
        viewCodetv.setOnClickListener(null);
        viewCodetv = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewApplyfor.setOnClickListener(null);
        viewApplyfor = null;
    }
}
