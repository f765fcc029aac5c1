/*
 * Fills the fragment's tab-strip and pager fields from its layout and nulls them again. The
 * constructor binds the fields, and unbind clears them. A second unbind call on the same instance
 * is rejected.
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

public class ManageMoneyFragment_ViewBinding implements Unbinder {
  private ManageMoneyFragment target;

  @UiThread
  public ManageMoneyFragment_ViewBinding(ManageMoneyFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is not in the layout or the view has another type, and the
    // quoted field name appears in the error message.
    target.mFragmentRanklistTabs = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_tabs, "field 'mFragmentRanklistTabs'", MyPagerSlidingTabStrip.class);
    target.mFragmentRanklistViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_viewpager, "field 'mFragmentRanklistViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a later unbind call fails the check above and
    // throws.
    this.target = null;

    target.mFragmentRanklistTabs = null;
    target.mFragmentRanklistViewpager = null;
  }
}
