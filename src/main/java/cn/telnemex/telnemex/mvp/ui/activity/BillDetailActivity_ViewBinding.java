/*
 * Finds each view the activity uses in the given root by its id, checks its type and stores it in
 * the matching activity field. unbind later sets all of those fields to null. The constructor has
 * to run before activity code touches the fields, and unbind may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null and so marks the bindings as cleared.
   */
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    target.mActBillDetailFeedback = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_feedback, "field 'mActBillDetailFeedback'", TextView.class);
    target.mActBillTradeMoney2Rl = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_money2_rl, "field 'mActBillTradeMoney2Rl'", RelativeLayout.class);
    target.mActBillTradeMoneyTvdes = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_money_tvdes, "field 'mActBillTradeMoneyTvdes'", TextView.class);
    target.mActBillTradeMoneyTvmoney = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_money_tvmoney, "field 'mActBillTradeMoneyTvmoney'", TextView.class);
    target.mActBillTradeNum = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_num, "field 'mActBillTradeNum'", TextView.class);
    target.mActBillTradeType = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_type, "field 'mActBillTradeType'", TextView.class);
    target.mActBillTv3Des = Utils.findRequiredViewAsType(source, R.id.act_bill_tv3_des, "field 'mActBillTv3Des'", TextView.class);
    target.mActBillTv3Content = Utils.findRequiredViewAsType(source, R.id.act_bill_tv3_content, "field 'mActBillTv3Content'", TextView.class);
    target.mActBillTv4Des = Utils.findRequiredViewAsType(source, R.id.act_bill_tv4_des, "field 'mActBillTv4Des'", TextView.class);
    target.mActBillTv4Content = Utils.findRequiredViewAsType(source, R.id.act_bill_tv4_content, "field 'mActBillTv4Content'", TextView.class);
    target.mActBillServeFeeTv = Utils.findRequiredViewAsType(source, R.id.act_bill_serve_fee_tv, "field 'mActBillServeFeeTv'", TextView.class);
    target.mActBillServeFeeRl = Utils.findRequiredViewAsType(source, R.id.act_bill_serve_fee_rl, "field 'mActBillServeFeeRl'", RelativeLayout.class);
    target.mActBillServeTime = Utils.findRequiredViewAsType(source, R.id.act_bill_serve_time, "field 'mActBillServeTime'", TextView.class);
    target.mActBillServeLl = Utils.findRequiredViewAsType(source, R.id.act_bill_serve_ll, "field 'mActBillServeLl'", LinearLayout.class);
    target.mActBillDetailRemark = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_remark, "field 'mActBillDetailRemark'", TextView.class);
    target.mActBillTradeIncomeDes = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_income_des, "field 'mActBillTradeIncomeDes'", TextView.class);
    target.mActBillTradeIncomeTv = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_income_tv, "field 'mActBillTradeIncomeTv'", TextView.class);
    target.mActBillServeSecondRl = Utils.findRequiredViewAsType(source, R.id.act_bill_serve_second_rl, "field 'mActBillServeSecondRl'", RelativeLayout.class);
    target.mActBillChargeStandard = Utils.findRequiredViewAsType(source, R.id.act_bill_charge_standard, "field 'mActBillChargeStandard'", RelativeLayout.class);
    target.mActBillDetailRemarkRl = Utils.findRequiredViewAsType(source, R.id.act_bill_detail_remark_rl, "field 'mActBillDetailRemarkRl'", RelativeLayout.class);
    // The field mActBillDetailRemarkRl2 is bound to the act_bill_trade_money_rl_2 id, not to a
    // remark id.
    target.mActBillDetailRemarkRl2 = Utils.findRequiredViewAsType(source, R.id.act_bill_trade_money_rl_2, "field 'mActBillDetailRemarkRl2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second call finds target null and throws, so a double unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the instance counts as unbound even while the
    // fields are being reset.
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so rendering must not
    // run after unbind.
    target.mActBillDetailFeedback = null;
    target.mActBillTradeMoney2Rl = null;
    target.mActBillTradeMoneyTvdes = null;
    target.mActBillTradeMoneyTvmoney = null;
    target.mActBillTradeNum = null;
    target.mActBillTradeType = null;
    target.mActBillTv3Des = null;
    target.mActBillTv3Content = null;
    target.mActBillTv4Des = null;
    target.mActBillTv4Content = null;
    target.mActBillServeFeeTv = null;
    target.mActBillServeFeeRl = null;
    target.mActBillServeTime = null;
    target.mActBillServeLl = null;
    target.mActBillDetailRemark = null;
    target.mActBillTradeIncomeDes = null;
    target.mActBillTradeIncomeTv = null;
    target.mActBillServeSecondRl = null;
    target.mActBillChargeStandard = null;
    target.mActBillDetailRemarkRl = null;
    target.mActBillDetailRemarkRl2 = null;
  }
}
