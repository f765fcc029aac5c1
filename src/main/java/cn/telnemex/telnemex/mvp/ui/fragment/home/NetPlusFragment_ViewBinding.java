/*
 * Connects NetPlusFragment's tab-strip and view-pager fields to views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing or wrongly typed
 * view fails at bind time. A second unbind throws IllegalStateException because the first one
 * nulls the fragment reference.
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

public class NetPlusFragment_ViewBinding implements Unbinder {
  private NetPlusFragment fragment;

  @UiThread
  public NetPlusFragment_ViewBinding(NetPlusFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mFragmentRanklistTabs = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_tabs, "field 'mFragmentRanklistTabs'", MyPagerSlidingTabStrip.class);
    fragment.mFragmentRanklistViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_viewpager, "field 'mFragmentRanklistViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetPlusFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mFragmentRanklistTabs = null;
    target.mFragmentRanklistViewpager = null;
  }
}
