/*
 * Attaches the fragment's RecyclerView field to the view with id recyclerview in the given root,
 * and clears that field on unbind. findRequiredViewAsType throws if the view is missing or of
 * another type, and the quoted field name goes into that error.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecPersonalDynamicFragment_ViewBinding implements Unbinder {
  private SpecPersonalDynamicFragment target;

  @UiThread
  public SpecPersonalDynamicFragment_ViewBinding(SpecPersonalDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecPersonalDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field means a second unbind fails the check above instead
    // of running twice.
    this.target = null;

    target.mRecyclerview = null;
  }
}
