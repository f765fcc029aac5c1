/*
 * Finds the fragment's RecyclerView by id, checks its type and stores it in mRecyclerView. unbind
 * clears that field again.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class RecodPeopleRankFragment_ViewBinding implements Unbinder {
  private RecodPeopleRankFragment target;

  @UiThread
  public RecodPeopleRankFragment_ViewBinding(RecodPeopleRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecodPeopleRankFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
