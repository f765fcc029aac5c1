/*
 * Assigns the list, refresh layout and hint text fields of VisitedMeFragment from an inflated
 * view, and clears them again on unbind. The constructor needs the layout inflated first, and
 * unbind may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class VisitedMeFragment_ViewBinding implements Unbinder {
  private VisitedMeFragment target;

  @UiThread
  public VisitedMeFragment_ViewBinding(VisitedMeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or holds another
    // view type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFragmentVisitedMeUnauth = Utils.findRequiredViewAsType(source, R.id.fragment_visited_me_unauth, "field 'mFragmentVisitedMeUnauth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitedMeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here. After unbind, the null check in
    // hideLoading relies on mSwipeRefreshLayout being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.mFragmentVisitedMeUnauth = null;
  }
}
