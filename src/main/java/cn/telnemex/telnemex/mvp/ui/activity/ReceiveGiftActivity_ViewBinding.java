/*
 * Binds the RecyclerView of ReceiveGiftActivity from source, fails when it is missing, and unbind
 * clears it again once; a second call throws.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class ReceiveGiftActivity_ViewBinding implements Unbinder {
  private ReceiveGiftActivity target;

  @UiThread
  public ReceiveGiftActivity_ViewBinding(ReceiveGiftActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveGiftActivity target = this.target;
    // Repeated unbind calls end here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
