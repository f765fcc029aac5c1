/*
 * Binds CheckFeedbackActivity's list and swipe layout by id when its layout is attached, and
 * clears both fields on unbind.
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

public class CheckFeedbackActivity_ViewBinding implements Unbinder {
  private CheckFeedbackActivity target;

  @UiThread
  public CheckFeedbackActivity_ViewBinding(CheckFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mActCheckSrl = Utils.findRequiredViewAsType(source, R.id.act_check_srl, "field 'mActCheckSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFeedbackActivity target = this.target;
    // unbind may run only once, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mActCheckSrl = null;
  }
}
