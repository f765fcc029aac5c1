/*
 * Binds TradeFeedbackActivity's views from a given root view into the activity's fields and wires
 * the submit button to onViewClicked; unbind undoes all of it. The constructor must run on the UI
 * thread once the layout is in place. unbind may run only once. The submit view is kept here only
 * so that unbind can remove its listener.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class TradeFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private TradeFeedbackActivity target;

  /**
   * The submit view is held so unbind can clear its click listener without looking it up again.
   */
  private View viewSubmit;

  @UiThread
  public TradeFeedbackActivity_ViewBinding(final TradeFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The submit view is found once and used both for the field and for the listener, which is why
    // the find and the cast are separate steps.
    view = Utils.findRequiredView(source, R.id.act_trade_feedback_submit, "field 'mActTradeFeedbackSubmit' and method 'onViewClicked'");
    target.mActTradeFeedbackSubmit = Utils.castView(view, R.id.act_trade_feedback_submit, "field 'mActTradeFeedbackSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActTradeFeedbackResult = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_result, "field 'mActTradeFeedbackResult'", TextView.class);
    target.mActTradeFeedbackSuccessTv = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_success_tv, "field 'mActTradeFeedbackSuccessTv'", TextView.class);
    target.mActTradeFeedbackEt = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_et, "field 'mActTradeFeedbackEt'", EditText.class);
    target.mActTradeFeedbackTradenum = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_tradenum, "field 'mActTradeFeedbackTradenum'", TextView.class);
    target.mActTradeFeedbackTradetime = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_tradetime, "field 'mActTradeFeedbackTradetime'", TextView.class);
    target.mActTradeFeedbackLl = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_ll, "field 'mActTradeFeedbackLl'", LinearLayout.class);
    target.mActTradeFeedbackSv = Utils.findRequiredViewAsType(source, R.id.act_trade_feedback_sv, "field 'mActTradeFeedbackSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFeedbackActivity target = this.target;
    // A second unbind fails with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the old layout, and any use of them
    // after unbind shows up as a null.
    target.mRecyclerview = null;
    target.mActTradeFeedbackSubmit = null;
    target.mActTradeFeedbackResult = null;
    target.mActTradeFeedbackSuccessTv = null;
    target.mActTradeFeedbackEt = null;
    target.mActTradeFeedbackTradenum = null;
    target.mActTradeFeedbackTradetime = null;
    target.mActTradeFeedbackLl = null;
    target.mActTradeFeedbackSv = null;

    // The listener captures target, so it is removed to drop that reference.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
