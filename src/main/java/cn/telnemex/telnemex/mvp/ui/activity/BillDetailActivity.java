/*
 * Shows the details of a single bill. start puts a bill id and a trade type into the Intent, and
 * initData reads them back, turns the feedback text into a link and asks the presenter to load the
 * bill. The presenter answers through showBillDetail, which stores the bean in bill and then fills
 * the views. The trade type from the Intent picks the income or spending layout and the rows set
 * per type. Feedback visibility and the feedback target use the bean's own tradeType instead. The
 * feedback link stays inert until bill has been set.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.di.DaggerBillDetailComponent;
import cn.telnemex.telnemex.di.module.BillDetailModule;
import cn.telnemex.telnemex.mvp.contract.BillDetailContract;
import cn.telnemex.telnemex.mvp.model.bean.BillDetailBean;
import cn.telnemex.telnemex.mvp.presenter.BillDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class BillDetailActivity extends BaseActivity<BillDetailPresenter> implements BillDetailContract.BillDetailView {


    /**
     * ButterKnife fills these view fields from the layout through BillDetailActivity_ViewBinding,
     * and they are null after unbind.
     */
    @BindView(R.id.act_bill_detail_feedback)
    TextView mActBillDetailFeedback;
    @BindView(R.id.act_bill_trade_money2_rl)
    RelativeLayout mActBillTradeMoney2Rl;
    @BindView(R.id.act_bill_trade_money_tvdes)
    TextView mActBillTradeMoneyTvdes;
    @BindView(R.id.act_bill_trade_money_tvmoney)
    TextView mActBillTradeMoneyTvmoney;
    @BindView(R.id.act_bill_trade_num)
    TextView mActBillTradeNum;
    @BindView(R.id.act_bill_trade_type)
    TextView mActBillTradeType;
    @BindView(R.id.act_bill_tv3_des)
    TextView mActBillTv3Des;
    @BindView(R.id.act_bill_tv3_content)
    TextView mActBillTv3Content;
    @BindView(R.id.act_bill_tv4_des)
    TextView mActBillTv4Des;
    @BindView(R.id.act_bill_tv4_content)
    TextView mActBillTv4Content;
    @BindView(R.id.act_bill_serve_fee_tv)
    TextView mActBillServeFeeTv;
    @BindView(R.id.act_bill_serve_fee_rl)
    RelativeLayout mActBillServeFeeRl;
    @BindView(R.id.act_bill_serve_time)
    TextView mActBillServeTime;
    @BindView(R.id.act_bill_serve_ll)
    LinearLayout mActBillServeLl;
    @BindView(R.id.act_bill_detail_remark)
    TextView mActBillDetailRemark;
    @BindView(R.id.act_bill_trade_income_des)
    TextView mActBillTradeIncomeDes;
    @BindView(R.id.act_bill_trade_income_tv)
    TextView mActBillTradeIncomeTv;
    @BindView(R.id.act_bill_serve_second_rl)
    RelativeLayout mActBillServeSecondRl;
    @BindView(R.id.act_bill_charge_standard)
    RelativeLayout mActBillChargeStandard;
    @BindView(R.id.act_bill_detail_remark_rl)
    RelativeLayout mActBillDetailRemarkRl;
    @BindView(R.id.act_bill_trade_money_rl_2)
    RelativeLayout mActBillDetailRemarkRl2;
    /**
     * If no "billId" extra was passed this is null, and the trade number row and the feedback call
     * then show the text "null".
     */
    private String billId;
    /**
     * Defaults to 0 when the extra is missing, which selects the spending layout and the case 0
     * branch.
     */
    private int tradeType;
    /**
     * Stays null until showBillDetail receives a non-null bean, so feedback taps before then are
     * ignored.
     */
    private BillDetailBean bill;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBillDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .billDetailModule(new BillDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras must be read first, because loadBillDetail takes billId and tradeType as its
        // arguments.
        getActivity2();
        setupFeedbackLink();
        presenter.loadBillDetail(billId, tradeType);
    }

    //把收到的属性取出来
    private void getActivity2() {
        billId = getIntent().getStringExtra("billId");
        tradeType = getIntent().getIntExtra("tradeType", 0);
    }

    private void setupFeedbackLink() {
        // The clickable part runs from the first "反" in the layout's text to its end; if that
        // character is absent, indexOf gives -1 and setSpan throws, so the layout text must
        // contain it.
        String craftLink = mActBillDetailFeedback.getText().toString().trim();
        SpannableString spannableString = new SpannableString(craftLink);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The bill may not have loaded yet, and the span is created before any data
                // arrives.
                if (bill != null) {
                    // Bean trade types 1 and 3 are passed on as income (flag 1), and all others as
                    // 0; billId+"" turns a null id into "null".
                    boolean isIncome = (bill.tradeType == 3 ||
                            bill.tradeType == 1);
                    TradeFeedbackActivity.start(BillDetailActivity.this, billId+"", bill.startTime, isIncome? 1 : 0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look with an underline in the theme colour.
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.theme_color));
            }
        }, craftLink.indexOf("反"), craftLink.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mActBillDetailFeedback.setMovementMethod(LinkMovementMethod.getInstance());
        mActBillDetailFeedback.setText(spannableString);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on null instead of handing null to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The extra keys here must match those read in getActivity2, or the activity loads with a null
     * id and type 0.
     */
    public static void start(Activity activity, String billId, int tradeType) {
        Intent intent = new Intent(activity, BillDetailActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("tradeType", tradeType);
        activity.startActivity(intent);
    }


    //from contract
    @Override
    public void showBillDetail(BillDetailBean billDetailBean) {
        // A null bean leaves bill and every view unchanged.
        if (billDetailBean == null) {
            return;
        }

        bill = billDetailBean;

        renderBill(billDetailBean);

    }

    private void renderBill(BillDetailBean detailBean) {
        // This check uses the bean's tradeType, while the layout below uses the one from the
        // Intent.
        updateFeedbackVisibility(detailBean);

        //收入类交易
        if (tradeType != 0
                && tradeType != 2
                && tradeType != 8
                && tradeType != 10
                && tradeType != 5
                && tradeType != 15
        ) {
            // Every type except 0, 2, 5, 8, 10 and 15 counts as income here, including types with
            // no case in the switch below.
            mActBillTradeMoney2Rl.setVisibility(View.VISIBLE);
            mActBillTradeMoney2Rl.setVisibility(View.VISIBLE);
            mActBillTradeMoneyTvdes.setText("入账");
            // Subtraction happens before the string concatenation, so tradeAmt 100 and serveFee 20
            // show "80聊币" as the net amount, and the gross 100 goes in the income row.
            mActBillTradeMoneyTvmoney.setText(detailBean.tradeAmt - detailBean.serveFee + "聊币");
            mActBillTradeIncomeDes.setText("本次收入");
            mActBillTradeIncomeTv.setText(detailBean.tradeAmt + "聊币");

        } else {
            // Spending hides both the second amount row and the service fee row, although the
            // switch may show the fee row again.
            mActBillTradeMoney2Rl.setVisibility(View.GONE);
            mActBillServeFeeRl.setVisibility(View.GONE);
            mActBillTradeMoneyTvdes.setText("支出");
            mActBillTradeMoneyTvmoney.setText(detailBean.tradeAmt + "聊币");
        }

        //1,基础数据
        mActBillTradeNum.setText("" + billId);
        // The service time row shows when the bill started, formatted by DateTextUtils.
        mActBillServeTime.setText(DateTextUtils.formatDateTime(detailBean.startTime));
        mActBillTradeType.setText(detailBean.billValue);

        //计算本次咨询时长小时/分钟/秒
        if (!DateTextUtils.isBlank(detailBean.serveSecond + "") && detailBean.serveSecond != 0) {
            // serveSecond+"" is never blank, so only a value of zero hides the duration row.
            mActBillServeSecondRl.setVisibility(View.VISIBLE);
            int second = detailBean.serveSecond;
            if (second < 60) {
                // For example, 45 gives "45秒".
                mActBillTv4Content.setText(detailBean.serveSecond + "秒");
            } else if (second >= 60 && second < 3600) {
                // For example, 125 gives 2 minutes and 5 seconds: "2分钟5秒".
                int minute = second / 60;    
                int sec = second % 60;
                mActBillTv4Content.setText(minute + "分钟" + sec + "秒");

            } else {
                // For example, 3725 gives 1 hour, 2 minutes and 5 seconds: "1小时2分钟5秒".
                int hour = second / 60 / 60;
                int minute = second / 60 % 60;
                int sec = second % 60;
                mActBillTv4Content.setText(hour + "小时" + minute + "分钟" + sec + "秒");
            }
        } else {
            mActBillServeSecondRl.setVisibility(View.GONE);
        }


        //时长按时:分:秒截取，扣除东八区偏移
        final String time = DateTextUtils.formatDateTime(detailBean.serveSecond * 1000 - 8 * 3600 * 1000).substring(11, 19);
        // A remark name always wins; otherwise income types show the masked name and spending
        // types the full one. This writes into the bean, so bill.name changes as well.
        if (!DateTextUtils.isBlank(detailBean.remarkName)) {
            detailBean.name = detailBean.remarkName;
        } else if (tradeType != 0
                && tradeType != 2
                && tradeType != 8
                && tradeType != 10
                && tradeType != 5
                && tradeType != 15) {
            detailBean.name = DateTextUtils.maskName(detailBean.name);
        }

        //不同类型单判断
        switch (tradeType) {
            // Each case fills rows for one Intent trade type. Types without a case, such as 12,
            // keep whatever the layout and the code above set.
            case 0:
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv3Des.setText("出价");
                // vedioStartTime/60 is integer division, so 150 seconds shows as 2 minutes.
                mActBillTv3Content.setText("本次咨询时长" + detailBean.vedioStartTime / 60 + "分钟，咨询费用" + detailBean.vedioStartPrice + "聊币");
                mActBillDetailRemark.setText(DateTextUtils.formatDateTime(detailBean.startTime)
                        + "你与" + detailBean.name + "\n视频通话" + time);
                break;
            case 1:
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv3Des.setText("出价");
                mActBillTv3Content.setText("本次咨询时长" + detailBean.vedioStartTime / 60 + "分钟，咨询费用" + detailBean.vedioStartPrice + "聊币");
                // Unlike the income branch above, which hides nothing, this case shows the fee row
                // and fills it with serveFee.
                mActBillServeFeeRl.setVisibility(View.VISIBLE);
                mActBillServeFeeTv.setText(detailBean.serveFee + "聊币");
                mActBillDetailRemark.setText(DateTextUtils.formatDateTime(detailBean.startTime)
                        + "你与" + detailBean.name + "\n视频通话" + time);
                break;
            case 2:
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv3Des.setText("出价");
                mActBillTv3Content.setText("本次咨询时长" + detailBean.audioStartTime / 60 + "分钟，咨询费用" + detailBean.audioStartPrice + "聊币");
                mActBillDetailRemark.setText(DateTextUtils.formatDateTime(detailBean.startTime)
                        + "你与" + detailBean.name + "\n语音通话" + time);
                break;
            case 3:
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv3Des.setText("出价");
                mActBillTv3Content.setText("本次咨询时长" + detailBean.audioStartTime / 60 + "分钟，咨询费用" + detailBean.audioStartPrice + "聊币");
                mActBillServeFeeRl.setVisibility(View.VISIBLE);
                mActBillDetailRemark.setText(DateTextUtils.formatDateTime(detailBean.startTime)
                        + "你与" + detailBean.name + "\n语音通话" + time);
                break;
            case 4:
                mActBillTv3Des.setText("状态");
                mActBillTv3Content.setText("充值成功");
                break;
            case 6:
                mActBillTv3Des.setText("状态");
                mActBillTv3Content.setText("提现成功");
                break;
            case 5:
                mActBillTv3Des.setText("状态");
                mActBillTv3Content.setText("");
                break;
            case 7:
                mActBillTv3Des.setText("状态");
                mActBillTv3Content.setText("提现失败");
                break;
            case 16:
                mActBillTv3Des.setText("状态");
                mActBillTv3Content.setText("退款收入");
                break;
            case 8:
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv3Des.setText("送出对象");
                mActBillTv3Content.setText(detailBean.name);
                mActBillDetailRemark.setText(DateTextUtils.formatDateTime(detailBean.startTime)
                        + "你与" + detailBean.name + "私信聊天");
                break;
            case 9:
                mActBillServeFeeRl.setVisibility(View.VISIBLE);
                mActBillServeFeeTv.setText(detailBean.serveFee + "聊币");
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv3Des.setText("送出用户");
                mActBillTv3Content.setText(detailBean.name);
                mActBillDetailRemark.setText(DateTextUtils.formatDateTime(detailBean.startTime)
                        + "你与" + detailBean.name + "私信聊天");
                break;
            case 10:
                mActBillTv3Des.setText("送出对象");
                mActBillTv3Content.setText(detailBean.name);
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                // The gift cases reuse the duration row for the gift name, replacing any duration
                // text. They force the row visible even when serveSecond was 0, and they hide the
                // remark row.
                mActBillTv4Des.setText("礼物");
                mActBillTv4Content.setText(detailBean.giftName);
                mActBillServeSecondRl.setVisibility(View.VISIBLE);
                mActBillDetailRemarkRl.setVisibility(View.GONE);
                break;
            case 11:
                mActBillTv3Des.setText("送出用户");
                mActBillTv3Content.setText(detailBean.name);
                mActBillChargeStandard.setVisibility(View.VISIBLE);
                mActBillTv4Des.setText("礼物");
                mActBillTv4Content.setText(detailBean.giftName);
                mActBillServeSecondRl.setVisibility(View.VISIBLE);
                mActBillServeFeeRl.setVisibility(View.VISIBLE);
                mActBillDetailRemarkRl.setVisibility(View.GONE);
                break;
            case 13:
                // This hides the row bound to act_bill_trade_money_rl_2, despite the field's name.
                mActBillDetailRemarkRl2.setVisibility(View.GONE);
                mActBillDetailRemark.setText("推荐专家产生收益");
                break;
            case 14:
                mActBillDetailRemarkRl2.setVisibility(View.GONE);
                mActBillDetailRemark.setText("推荐咨询者产生收益");
                break;
            case 15:
                mActBillTv3Des.setText("状态");
                mActBillTv3Content.setText("退款支出");
                break;
        }
    }

    private void updateFeedbackVisibility(BillDetailBean detailBean) {
        // Feedback is offered only for bean types 0 to 3, and only within 24 hours of endTime.
        if (detailBean.tradeType == 0
                || detailBean.tradeType == 1
                || detailBean.tradeType == 2
                || detailBean.tradeType == 3
        ) {
            // 24*3600*1000L is 86,400,000 ms, so a bill that ended 23 hours ago shows the link and
            // one that ended 25 hours ago hides it; an endTime in the future gives a negative
            // difference and the link shows.
            if (System.currentTimeMillis() - detailBean.endTime <= 24*3600*1000L) {
                mActBillDetailFeedback.setVisibility(View.VISIBLE);
            } else {
                mActBillDetailFeedback.setVisibility(View.GONE);
            }
        } else {
            mActBillDetailFeedback.setVisibility(View.GONE);
        }
    }

}
