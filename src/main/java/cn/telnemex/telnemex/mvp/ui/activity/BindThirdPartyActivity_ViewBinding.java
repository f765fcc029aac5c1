/*
 * Connects BindThirdPartyActivity to its layout. The constructor finds the WeChat, QQ and Weibo
 * buttons in source, casts each to TextView, assigns the matching activity field, and sets a
 * debounced click listener that calls onViewClicked. unbind clears the fields and the listeners
 * once, and throws if it is called again.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class BindThirdPartyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here means the bindings were already released.
     */
    private BindThirdPartyActivity target;

    /**
     * The three button views are kept so that unbind can detach their listeners after the activity
     * fields are set to null.
     */
    private View weixinBtnView;
    private View qqBtnView;
    private View weiboBtnView;

    @UiThread
    public BindThirdPartyActivity_ViewBinding(BindThirdPartyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // fails with the field name when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.act_bind_third_weixin_btn, "field 'mActBindThirdWeixinBtn' and method 'onViewClicked'");
        target.mActBindThirdWeixinBtn = Utils.castView(view, R.id.act_bind_third_weixin_btn, "field 'mActBindThirdWeixinBtn'", TextView.class);
        weixinBtnView = view;
        // All three listeners lead to the same onViewClicked, which tells the buttons apart by
        // view id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_bind_third_qq_btn, "field 'mActBindThirdQqBtn' and method 'onViewClicked'");
        target.mActBindThirdQqBtn = Utils.castView(view, R.id.act_bind_third_qq_btn, "field 'mActBindThirdQqBtn'", TextView.class);
        qqBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_bind_third_weibo_btn, "field 'mActBindThirdWeiboBtn' and method 'onViewClicked'");
        target.mActBindThirdWeiboBtn = Utils.castView(view, R.id.act_bind_third_weibo_btn, "field 'mActBindThirdWeiboBtn'", TextView.class);
        weiboBtnView = view;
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
        BindThirdPartyActivity target = this.target;
        // Throwing here stops a second unbind from touching views the activity no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActBindThirdWeixinBtn = null;
        target.mActBindThirdQqBtn = null;
        target.mActBindThirdWeiboBtn = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listener objects.
        weixinBtnView.setOnClickListener(null);
        weixinBtnView = null;
        qqBtnView.setOnClickListener(null);
        qqBtnView = null;
        weiboBtnView.setOnClickListener(null);
        weiboBtnView = null;
    }
}
