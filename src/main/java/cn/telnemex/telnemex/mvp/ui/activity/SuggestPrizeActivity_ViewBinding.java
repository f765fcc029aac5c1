/*
 * Binds SuggestPrizeActivity's grid RecyclerView and its root LinearLayout from the given view
 * into the activity's fields. unbind clears both fields once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SuggestPrizeActivity_ViewBinding implements Unbinder {
  private SuggestPrizeActivity target;

  @UiThread
  public SuggestPrizeActivity_ViewBinding(SuggestPrizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not a RecyclerView.
    target.mActSuggestPrizeRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_suggest_prize_recyclerview, "field 'mActSuggestPrizeRecyclerview'", RecyclerView.class);
    target.mActRoot = Utils.findRequiredViewAsType(source, R.id.act_root, "field 'mActRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestPrizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.mActSuggestPrizeRecyclerview = null;
    target.mActRoot = null;
  }
}
