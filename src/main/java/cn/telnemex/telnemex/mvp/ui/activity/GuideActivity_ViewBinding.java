/*
 * Wires GuideActivity to its layout: the constructor finds the pager and both labels, stores them
 * in the activity's fields, and routes clicks on either label to the shared onViewClicked, which
 * tells them apart by view id. The two label views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View skipTvView;
    private View enterTvView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.act_guide_skip_tv, "field 'mSkipTv' and method 'onViewClicked'");
        target.mSkipTv = Utils.castView(view, R.id.act_guide_skip_tv, "field 'mSkipTv'", TextView.class);
        skipTvView = view;
        // The debouncing listener ignores clicks that arrive right after one is handled, which
        // helps keep a quick double tap from opening MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_guide_enter_tv, "field 'mEnterTv' and method 'onViewClicked'");
        target.mEnterTv = Utils.castView(view, R.id.act_guide_enter_tv, "field 'mEnterTv'", TextView.class);
        enterTvView = view;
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
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mSkipTv = null;
        target.mEnterTv = null;

        // Each listener captured the activity, so detaching it stops the views from holding the
        // activity after unbind.
        skipTvView.setOnClickListener(null);
        skipTvView = null;
        enterTvView.setOnClickListener(null);
        enterTvView = null;
    }
}
