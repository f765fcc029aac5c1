/*
 * Assigns ReportFeedbackActivity's single RecyclerView field from the inflated layout and nulls it
 * on unbind; a second unbind throws because target is already cleared.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class ReportFeedbackActivity_ViewBinding implements Unbinder {
  private ReportFeedbackActivity target;

  @UiThread
  public ReportFeedbackActivity_ViewBinding(ReportFeedbackActivity target, View source) {
    this.target = target;

    // Fails with an error naming mRecyclerView if the layout has no R.id.recyclerView or that view
    // is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
