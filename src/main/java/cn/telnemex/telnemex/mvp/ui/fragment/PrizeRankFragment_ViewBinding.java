package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

/**
 * Binds the rank list. R.id.recyclerView is required in fragment_prize_rank.
 */
public class PrizeRankFragment_ViewBinding implements Unbinder {
  private PrizeRankFragment target;

  @UiThread
  public PrizeRankFragment_ViewBinding(PrizeRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Single use. Calling it again after the target is cleared throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrizeRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
