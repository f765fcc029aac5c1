/*
 * Attaches the BillListActivity fields to views in its layout and routes clicks on the calendar
 * and type labels to onViewClicked. The constructor looks up each view by id and fails when one is
 * absent or of the wrong type. unbind reverses this once, clearing the fields and detaching the
 * two click listeners.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  /**
   * The two clickable views are kept apart from the activity fields so that unbind can remove
   * their listeners after it has cleared those fields.
   */
  private View viewCalender;

  private View viewType;

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_bill_detail_calender, "field 'mActBillDetailCalender' and method 'onViewClicked'");
    target.mActBillDetailCalender = Utils.castView(view, R.id.act_bill_detail_calender, "field 'mActBillDetailCalender'", TextView.class);
    viewCalender = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bill_detail_type, "field 'mActBillDetailType' and method 'onViewClicked'");
    target.mActBillDetailType = Utils.castView(view, R.id.act_bill_detail_type, "field 'mActBillDetailType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActBillDetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_recyclerview, "field 'mActBillDetailRecyclerview'", RecyclerView.class);
    target.mActBillListSrl = Utils.findRequiredViewAsType(source, R.id.act_bill_list_srl, "field 'mActBillListSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // A second unbind throws instead of running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActBillDetailCalender = null;
    target.mActBillDetailType = null;
    target.mActBillDetailRecyclerview = null;
    target.mActBillListSrl = null;

    viewCalender.setOnClickListener(null);
    viewCalender = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
