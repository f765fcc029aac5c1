/*
 * Butter Knife view binding for DynamicFragment. The constructor assigns the ViewPager, the
 * SlidingTabLayout and the publish TextView, and routes clicks on the publish view to
 * onViewClicked through a DebouncingOnClickListener. unbind nulls the three fields, removes the
 * click listener and drops the stored view. It can run only once.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

import com.flyco.tablayout.SlidingTabLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    /**
     * Keeps the publish view so unbind can detach its listener after the fragment's own field has
     * been cleared.
     */
    private View publishView;

    @UiThread
    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        target.mFragmentRanklistViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_viewpager, "field 'mFragmentRanklistViewpager'", ViewPager.class);
        target.mTabDynamic = Utils.findRequiredViewAsType(source, R.id.tab_dynamic, "field 'mTabDynamic'", SlidingTabLayout.class);
        View view;
        // The view is found first and cast separately because the same instance serves both the
        // field and the click listener; the description names both so a missing id reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.fragment_specialist_dynamic_publish, "field 'mFragmentSpecialistDynamicPublish' and method 'onViewClicked'");
        target.mFragmentSpecialistDynamicPublish = Utils.castView(view, R.id.fragment_specialist_dynamic_publish, "field 'mFragmentSpecialistDynamicPublish'", TextView.class);
        publishView = view;
        // Butter Knife's debouncing listener is a guard separate from the ClickUtils check inside
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFragmentRanklistViewpager = null;
        target.mTabDynamic = null;
        target.mFragmentSpecialistDynamicPublish = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // fragment reachable.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
