/*
 * Binds three views of SpecListFragment by id into its fields, and clears them again on unbind.
 * Construction must come first, and unbind may run only once per binding.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecListFragment_ViewBinding implements Unbinder {
  private SpecListFragment target;

  @UiThread
  public SpecListFragment_ViewBinding(SpecListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.mFragmentDynamicNearbyRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_nearby_recyclerview, "field 'mFragmentDynamicNearbyRecyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecListFragment target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the old view tree once its view is
    // gone.
    target.mFragmentDynamicNearbyRecyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.mViewLoading = null;
  }
}
