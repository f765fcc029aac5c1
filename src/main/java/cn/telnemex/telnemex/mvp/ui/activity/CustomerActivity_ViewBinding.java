/*
 * Connects CustomerActivity's fields and click handler to views found by id in the given root. Two
 * views are both stored and made clickable, one is only stored, and the common-questions row is
 * only made clickable. Every click goes to onViewClicked, which branches on the view id. unbind
 * nulls the three fields, detaches all three listeners, and throws on a second call.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  /**
   * Each view that has a listener gets its own field here. This lets unbind remove the listener
   * even from the row that has no field on the target.
   */
  private View viewJoinqq;

  private View viewServe;

  private View viewCommonQuestion;

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mActCustomerLookmore = Utils.findRequiredViewAsType(source, R.id.act_customer_lookmore, "field 'mActCustomerLookmore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_customer_joinqq, "field 'mActCustomerJoinqq' and method 'onViewClicked'");
    target.mActCustomerJoinqq = Utils.castView(view, R.id.act_customer_joinqq, "field 'mActCustomerJoinqq'", TextView.class);
    viewJoinqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_customer_serve, "field 'mActCustomerServe' and method 'onViewClicked'");
    target.mActCustomerServe = Utils.castView(view, R.id.act_customer_serve, "field 'mActCustomerServe'", RelativeLayout.class);
    viewServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses findRequiredView with no cast, because the target keeps no field for this row and only
    // needs its clicks.
    view = Utils.findRequiredView(source, R.id.act_customer_common_question_ll, "method 'onViewClicked'");
    viewCommonQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.mActCustomerLookmore = null;
    target.mActCustomerJoinqq = null;
    target.mActCustomerServe = null;

    viewJoinqq.setOnClickListener(null);
    viewJoinqq = null;
    viewServe.setOnClickListener(null);
    viewServe = null;
    viewCommonQuestion.setOnClickListener(null);
    viewCommonQuestion = null;
  }
}
