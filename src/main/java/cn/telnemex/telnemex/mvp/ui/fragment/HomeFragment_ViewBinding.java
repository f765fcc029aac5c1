/*
 * Butter Knife view binding for HomeFragment. The constructor assigns the tab strip, the ViewPager
 * and the search and filter ImageViews. Both image views get a DebouncingOnClickListener that
 * forwards the clicked view to the same onViewClicked(View), which branches on the view's id.
 * unbind nulls all four fields, then removes both click listeners and drops the stored views. It
 * can run only once.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

import com.gxz.PagerSlidingTabStrip;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Both clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View searchView;
    private View filterView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.fragmentRanklistTabs = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_tabs, "field 'fragmentRanklistTabs'", PagerSlidingTabStrip.class);
        target.fragmentRanklistViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_viewpager, "field 'fragmentRanklistViewpager'", ViewPager.class);
        View view;
        // The view is found first and then cast, because the same instance becomes both the
        // mHomeTopIvSearch field and the click target; a missing id fails with a message naming
        // both uses.
        view = Utils.findRequiredView(source, R.id.home_top_iv_search, "field 'mHomeTopIvSearch' and method 'onViewClicked'");
        target.mHomeTopIvSearch = Utils.castView(view, R.id.home_top_iv_search, "field 'mHomeTopIvSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets onViewClicked branch on getId; both listeners call the same
                // method.
                target.onViewClicked(p0);
            }
        });
        // Same find-then-cast pattern for the filter button, which shares onViewClicked.
        view = Utils.findRequiredView(source, R.id.fragment_home_filter, "field 'mHomeFilter' and method 'onViewClicked'");
        target.mHomeFilter = Utils.castView(view, R.id.fragment_home_filter, "field 'mHomeFilter'", ImageView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentRanklistTabs = null;
        target.fragmentRanklistViewpager = null;
        target.mHomeTopIvSearch = null;
        target.mHomeFilter = null;

        // Each anonymous listener captures target, so removing it keeps the views from holding the
        // fragment after unbind.
        searchView.setOnClickListener(null);
        searchView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
