/*
 * Binds the RecyclerView and SwipeRefreshLayout fields of AllDynamicActivity from the source view
 * tree, and nulls them again in unbind, which may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class AllDynamicActivity_ViewBinding implements Unbinder {
  private AllDynamicActivity target;

  @UiThread
  public AllDynamicActivity_ViewBinding(AllDynamicActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws here and names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDynamicActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
