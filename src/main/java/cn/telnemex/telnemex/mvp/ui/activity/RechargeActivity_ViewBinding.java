/*
 * Connects RechargeActivity's annotated view fields and click handler to the inflated layout, and
 * detaches them again. The constructor looks up each required id in source, casts it to the
 * field's type and stores it on the target. Four clickable views get a debouncing listener that
 * forwards to onViewClicked and are kept in fields so unbind can remove those listeners. unbind
 * may run only once per instance.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which serves as the marker that the bindings are already cleared.
     */
    private RechargeActivity target;

    /**
     * These four views are held only so unbind can detach their listeners; recharge_user_rule has
     * no field on the activity, so viewUserRule is its sole reference.
     */
    private View viewZhifubao;
    private View viewWeixinText;
    private View viewUserRule;
    private View viewRechargeBtn;

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view has another type; the quoted text
        // names the field in that error.
        target.mActRecharge = Utils.findRequiredViewAsType(source, R.id.act_recharge, "field 'mActRecharge'", RecyclerView.class);
        target.mActRechargeName = Utils.findRequiredViewAsType(source, R.id.act_recharge_name, "field 'mActRechargeName'", TextView.class);
        target.mActRechargeBalance = Utils.findRequiredViewAsType(source, R.id.act_recharge_balance, "field 'mActRechargeBalance'", TextView.class);
        // This view is both a field and a click source, so it is found once, cast for the field,
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.act_recharge_zhifubao, "field 'mActRechargeZhifubao' and method 'onViewClicked'");
        target.mActRechargeZhifubao = Utils.castView(view, R.id.act_recharge_zhifubao, "field 'mActRechargeZhifubao'", RelativeLayout.class);
        viewZhifubao = view;
        // Ignores further clicks that arrive in quick succession, then passes the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_recharge_weixin_text, "field 'mActRechargeWeixin' and method 'onViewClicked'");
        target.mActRechargeWeixin = Utils.castView(view, R.id.act_recharge_weixin_text, "field 'mActRechargeWeixin'", TextView.class);
        viewWeixinText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_recharge_btn, "field 'mActRechargeBtn' and method 'onViewClicked'");
        target.mActRechargeBtn = Utils.castView(view, R.id.act_recharge_btn, "field 'mActRechargeBtn'", TextView.class);
        viewRechargeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActRechargeIcon = Utils.findRequiredViewAsType(source, R.id.act_recharge_icon, "field 'mActRechargeIcon'", ImageView.class);
        target.mActRechargeRl = Utils.findRequiredViewAsType(source, R.id.act_recharge_rl, "field 'mActRechargeRl'", RelativeLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.act_recharge_titleview, "field 'mTitleView'", TitleView.class);
        target.mActRechargeSuccessLl = Utils.findRequiredViewAsType(source, R.id.act_recharge_success_ll, "field 'mActRechargeSuccessLl'", LinearLayout.class);
        target.mActRechargeZhifubaoText = Utils.findRequiredViewAsType(source, R.id.act_recharge_zhifubao_text, "field 'mActRechargeZhifubaoText'", TextView.class);
        target.mActRechargeZhifubaoImage = Utils.findRequiredViewAsType(source, R.id.act_recharge_zhifubao_image, "field 'mActRechargeZhifubaoImage'", ImageView.class);
        target.mActRechargeWeixinImage = Utils.findRequiredViewAsType(source, R.id.act_recharge_weixin_image, "field 'mActRechargeWeixinImage'", ImageView.class);
        // Bound for the click only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.recharge_user_rule, "method 'onViewClicked'");
        viewUserRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Clears target first so a second call throws, nulls every field so the activity stops holding
     * the views, then removes the listeners, which would otherwise keep the activity reachable
     * from the views.
     */
    @CallSuper
    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActRecharge = null;
        target.mActRechargeName = null;
        target.mActRechargeBalance = null;
        target.mActRechargeZhifubao = null;
        target.mActRechargeWeixin = null;
        target.mActRechargeBtn = null;
        target.mActRechargeIcon = null;
        target.mActRechargeRl = null;
        target.mTitleView = null;
        target.mActRechargeSuccessLl = null;
        target.mActRechargeZhifubaoText = null;
        target.mActRechargeZhifubaoImage = null;
        target.mActRechargeWeixinImage = null;

        viewZhifubao.setOnClickListener(null);
        viewZhifubao = null;
        viewWeixinText.setOnClickListener(null);
        viewWeixinText = null;
        viewRechargeBtn.setOnClickListener(null);
        viewRechargeBtn = null;
        viewUserRule.setOnClickListener(null);
        viewUserRule = null;
    }
}
