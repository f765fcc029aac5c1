/*
 * Looks up the title bar and recycler view of BillNoticeActivity by id and assigns them to its
 * fields, failing if either is missing or of the wrong type. Neither view gets a click listener
 * here, so unbind only clears the two fields, and a second call throws.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class BillNoticeActivity_ViewBinding implements Unbinder {
  private BillNoticeActivity target;

  @UiThread
  public BillNoticeActivity_ViewBinding(BillNoticeActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.act_bill_notice_title, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
  }
}
