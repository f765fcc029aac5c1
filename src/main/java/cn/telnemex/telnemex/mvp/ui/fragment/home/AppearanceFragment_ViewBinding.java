/*
 * Fills the fragment's tab-strip and pager fields from its inflated layout and clears them again.
 * The constructor sets the fields, and unbind nulls them. Each instance allows unbind to run only
 * once.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.MyPagerSlidingTabStrip;

public class AppearanceFragment_ViewBinding implements Unbinder {
  private AppearanceFragment target;

  @UiThread
  public AppearanceFragment_ViewBinding(AppearanceFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has a different type,
    // and the quoted field name is put into that error message.
    target.mFragmentRanklistTabs = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_tabs, "field 'mFragmentRanklistTabs'", MyPagerSlidingTabStrip.class);
    target.mFragmentRanklistViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_viewpager, "field 'mFragmentRanklistViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppearanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above and throws.
    this.target = null;

    target.mFragmentRanklistTabs = null;
    target.mFragmentRanklistViewpager = null;
  }
}
