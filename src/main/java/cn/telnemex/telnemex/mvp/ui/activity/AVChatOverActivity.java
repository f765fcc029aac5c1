/*
 * Shows the summary and rating form after a chat session, with one panel for the specialist and
 * one for the consulting side. Callers start it through startWithOrder or startWithError, and
 * readIntent restores their extras. resolveCounterpart then sets the viewer's role and the other
 * party's id, and initData encrypts whichever bean is present and asks the presenter for data. The
 * presenter answers through showServiceEndData, which stores the result and fills the visible
 * panel. Every submission path first runs collectFormData, which reads the input for the current
 * role and the trade id from the stored result, then passes the same set of fields to
 * presenter.submitComment.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.DesUtils;
import cn.telnemex.telnemex.di.DaggerAVChatOverComponent;
import cn.telnemex.telnemex.di.module.AVChatOverModule;
import cn.telnemex.telnemex.mvp.contract.AVChatOverContract;
import cn.telnemex.telnemex.mvp.model.bean.ServiceEndData;
import cn.telnemex.telnemex.mvp.model.bean.param.AVChatErrorBean;
import cn.telnemex.telnemex.mvp.model.bean.param.OrderBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.AVChatOverPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

public class AVChatOverActivity extends BaseActivity<AVChatOverPresenter> implements AVChatOverContract.AVChatOverView {

    @BindView(R.id.act_avchat_over_exit)
    ImageView mActAvchatOverExit;

    @BindView(R.id.act_avchat_over_feedback)
    TextView mActAvchatOverFeedback;
    @BindView(R.id.layout_avchat_over_consult)
    LinearLayout mLayoutAvchatOverConsult;
    @BindView(R.id.layout_avchat_over_spec)
    LinearLayout mLayoutAvchatOverSpec;
    @BindView(R.id.consult_serve_time)
    TextView mConsultServeTime;
    @BindView(R.id.consult_serve_consume)
    TextView mConsultServeConsume;
    @BindView(R.id.consult_name)
    TextView mConsultName;
    @BindView(R.id.consult_icon)
    CircleImageView mConsultIcon;
    @BindView(R.id.dialog_change_voice_cb)
    CheckBox mDialogChangeVoiceCb;
    @BindView(R.id.telnemex_serve_time)
    TextView mTelnemexServeTime;
    @BindView(R.id.telnemex_serve_income)
    TextView mTelnemexServeIncome;
    @BindView(R.id.telnemex_serve_fee)
    TextView mTelnemexServeFee;
    @BindView(R.id.telnemex_serve_final_income)
    TextView mTelnemexServeFinalIncome;
    @BindView(R.id.telnemex_icon)
    CircleImageView mTelnemexIcon;
    @BindView(R.id.telnemex_name)
    TextView mTelnemexName;
    @BindView(R.id.act_avchatover_spec_rating)
    RatingBar mSpecRating;
    @BindView(R.id.act_avchatover_consult_rating)
    RatingBar mConsultRating;
    @BindView(R.id.consult_submit_btn)
    TextView mConsultSubmitBtn;
    @BindView(R.id.telnemex_submit_btn)
    TextView mTelnemexSubmitBtn;
    @BindView(R.id.act_avchatover_cunsult_et)
    EditText mActAvchatoverCunsultEt;
    @BindView(R.id.act_avchatover_spec_et)
    EditText mActAvchatoverSpecEt;
    @BindView(R.id.act_avchatover_consult_ratingText)
    TextView mActAvchatoverConsultRatingText;
    @BindView(R.id.act_avchatover_spec_ratingText)
    TextView mActAvchatoverSpecRatingText;
    @BindView(R.id.act_avchat_over_error)
    TextView mActAvchatOverError;


    /**
     * Set only when the screen is started through startWithOrder; whether it is null decides which
     * presenter call initData makes.
     */
    private OrderBean orderBean;
    /**
     * Set by startWithError, and read only when orderBean is null.
     */
    private AVChatErrorBean errorBean;
    /**
     * The "type" extra, 0 when absent, sent to loadChatSummary on the order path only.
     */
    private int chatType;

    /**
     * After readIntent, resolveCounterpart recomputes this from the bean, so the intent's "specFlag" is
     * overwritten.
     */
    private boolean specialist;//判断当前用户是否是智多星 与 customerId 配合使用
    /**
     * Id of the other party: the payer when the viewer is the specialist, otherwise the earner. It
     * is the first argument of every submitComment call.
     */
    private String customerId;
    private ProgressDialog progressDialog;

    /**
     * Passed unchanged to TradeFeedbackActivity when the feedback view is clicked.
     */
    private long startTime;
    /**
     * Null until showServiceEndData receives a non-null result; tradeId and the feedback link both
     * depend on it.
     */
    private ServiceEndData serviceEndData;

    /**
     * collectFormData rewrites these form fields before each submission, so values from an earlier
     * click don't carry over. tradeId is the exception: it keeps its last value while
     * serviceEndData is null.
     */
    private String feedbackContent;
    private String tradeId;

    private String userRole;//咨询师 ：1 智多星：2
    /**
     * Whole stars from the active bar. The int cast truncates, so 3.5 becomes 3.
     */
    private int rating;
    private String voiceChangeFlag;//是否有变声卡

    /**
     * expertFlag mirrors specialist as "1" or "0"; noVoiceChangeFlag is always the opposite of
     * voiceChangeFlag.
     */
    private String expertFlag;
    private String noVoiceChangeFlag;
    private String extraFlag;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills presenter with the component built from the app component and a module
        // that wraps this view; initData relies on presenter being set.
        DaggerAVChatOverComponent
                .builder()
                .appComponent(appComponent)
                .aVChatOverModule(new AVChatOverModule(this))
                .build()
                .inject(this);
    }

    /**
     * isSpecialist is stored as "specFlag" and reads back as true only when it equals 1. orderBean
     * travels as a Serializable extra, matching how readIntent reads it.
     */
    public static void startWithOrder(Context context, OrderBean orderBean, int type, long startTime,int isSpecialist) {
        Intent i = new Intent(context, AVChatOverActivity.class);
        i.putExtra("orderBean", orderBean);
        i.putExtra("type", type);
        i.putExtra("startTime", startTime);
        i.putExtra("specFlag", isSpecialist);
        context.startActivity(i);
    }

    /**
     * Here orderBean stays null, so resolveCounterpart reads errorBean and initData requests service-end
     * data instead.
     */
    public static void startWithError(Context context, AVChatErrorBean errorBean, int type, long startTime,int isSpecialist) {
        Intent i = new Intent(context, AVChatOverActivity.class);
        i.putExtra("avChatErrorBean", errorBean);
        i.putExtra("type", type);
        i.putExtra("startTime", startTime);
        i.putExtra("specFlag", isSpecialist);
        context.startActivity(i);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_avchat_over;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must be read first, because resolveCounterpart and the presenter calls depend on
        // the beans it restores.
        readIntent();
        // Listeners are attached outside the try, so the rating bars behave even if
        // resolveCounterpart or the encryption throws.
        setupRatingListeners();
        try {
            resolveCounterpart();
            // An order takes priority. Without one, errorBean is serialized, and a null errorBean
            // would already have thrown in resolveCounterpart.
            if (orderBean != null) {
                Gson gson = new Gson();
                String jsonPa = gson.toJson(orderBean); // 转换为json字符串
                // The JSON is encrypted with DesUtils before it reaches the presenter; the error
                // path below does the same.
                jsonPa = DesUtils.encrypt(jsonPa);
                // Only the summary request carries chatType.
                presenter.loadChatSummary(jsonPa, chatType);
            } else {
                Gson gson = new Gson();
                String jsonPa = gson.toJson(errorBean); // 转换为json字符串
                jsonPa = DesUtils.encrypt(jsonPa);
                presenter.loadServiceEndData(jsonPa);
            }
        } catch (Exception e) {
            // Any exception is only printed. That leaves the screen with no data and with
            // specialist still as readIntent set it.
            e.printStackTrace();
        }
    }

    /**
     * Works out the viewer's role and the counterpart id from whichever bean is present,
     * preferring orderBean. With an order, specialistFlag 1 marks the viewer as specialist. With
     * an error bean, the viewer is the specialist when its own customerId equals gainCustomerId,
     * the earning side. In both cases customerId becomes the other side: payCustomerId for a
     * specialist, gainCustomerId otherwise.
     */
    private void resolveCounterpart() {
        if (orderBean != null) {
            specialist = orderBean.specialistFlag == 1 ? true : false;
            customerId = specialist ? orderBean.payCustomerId : orderBean.gainCustomerId;
        } else {
            specialist = errorBean.customerId == errorBean.gainCustomerId ? true : false;
            customerId = specialist ? errorBean.payCustomerId : errorBean.gainCustomerId;
        }
    }

    /**
     * Keeps both bars at one star or more and shows a text label for the whole-star value. When a
     * bar drops to zero it is set back to 1. That fires the listener again with 1, and the second
     * call sets the label.
     */
    private void setupRatingListeners() {
        mSpecRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rat, boolean fromUser) {
                // The cast truncates, so 2.5 stars shows the label for 2.
                int ratings = (int) rat;
                if (ratings == 0) {
                    mSpecRating.setRating(1);
                    return;
                }
                switch (ratings) {
                    case 0:
                        mActAvchatoverSpecRatingText.setText("非常不满意");
                        break;
                    case 1:
                        mActAvchatoverSpecRatingText.setText("非常不满意");
                        break;
                    case 2:
                        mActAvchatoverSpecRatingText.setText("不满意");
                        break;
                    case 3:
                        mActAvchatoverSpecRatingText.setText("一般满意");
                        break;
                    case 4:
                        mActAvchatoverSpecRatingText.setText("满意");
                        break;
                    case 5:
                        mActAvchatoverSpecRatingText.setText("非常满意");
                        break;
                }
            }
        });

        // The consulting bar follows the same minimum-of-one rule and writes its labels to
        // mActAvchatoverConsultRatingText.
        mConsultRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rat, boolean fromUser) {
                int ratings = (int) rat;
                if (ratings == 0) {
                    mConsultRating.setRating(1);
                    return;
                }
                switch (ratings) {
                    case 0:
                        mActAvchatoverSpecRatingText.setText("非常不满意");
                        break;
                    case 1:
                        mActAvchatoverConsultRatingText.setText("非常不满意");
                        break;
                    case 2:
                        mActAvchatoverConsultRatingText.setText("不满意");
                        break;
                    case 3:
                        mActAvchatoverConsultRatingText.setText("一般满意");
                        break;
                    case 4:
                        mActAvchatoverConsultRatingText.setText("满意");
                        break;
                    case 5:
                        mActAvchatoverConsultRatingText.setText("非常满意");
                        break;
                }
            }
        });
    }

    private void readIntent() {
        // If the extras are missing, both beans stay null, chatType and startTime are 0, and
        // specialist is false.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        errorBean = (AVChatErrorBean) getIntent().getSerializableExtra("avChatErrorBean");
        chatType = getIntent().getIntExtra("type", 0);
        startTime = getIntent().getLongExtra("startTime", 0);
        specialist = getIntent().getIntExtra("specFlag", 0) == 1;
    }

    @Override
    public void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        // Touches outside the dialog don't dismiss it; it stays until hideLoading.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guards against calls made before any showLoading.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it reaches the snackbar.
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

    @OnClick({R.id.act_avchat_over_exit, R.id.act_avchat_over_feedback, R.id.consult_submit_btn, R.id.telnemex_submit_btn})
    public void onViewClicked(View view) {
        collectFormData();
        switch (view.getId()) {
            case R.id.act_avchat_over_exit:
                // The exit icon submits a fixed default text regardless of what was typed. It also
                // passes "1" in the position where the other paths pass extraFlag, which is "0".
                feedbackContent = "系统默认好评";
                presenter.submitComment(customerId, feedbackContent, userRole, tradeId, rating, voiceChangeFlag, "1", noVoiceChangeFlag, expertFlag);
                break;
            case R.id.act_avchat_over_feedback:
                // The feedback screen needs the trade id from serviceEndData, so this click does
                // nothing until the service-end result has arrived.
                if (serviceEndData != null) {
                    TradeFeedbackActivity.start(this, "" + serviceEndData.tradeId, startTime, specialist ? 1 : 0);
                }
                break;
            case R.id.consult_submit_btn:
                // When DateTextUtils.isBlank reports the entry blank, a placeholder text is sent
                // in its place.
                if (DateTextUtils.isBlank(feedbackContent)) {
                    feedbackContent = "此用户未填写评价内容";
                }
                presenter.submitComment(customerId, feedbackContent, userRole, tradeId, rating, voiceChangeFlag, extraFlag, noVoiceChangeFlag, expertFlag);
                break;
            // The specialist panel's button takes the same path as the consulting one, because
            // collectFormData has already picked the values for the role.
            case R.id.telnemex_submit_btn:
                if (DateTextUtils.isBlank(feedbackContent)) {
                    feedbackContent = "此用户未填写评价内容";
                }
                presenter.submitComment(customerId, feedbackContent, userRole, tradeId, rating, voiceChangeFlag, extraFlag, noVoiceChangeFlag, expertFlag);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back press submits the comment instead of
        // finishing the screen itself.
        collectFormData();// 点击返回键自动提交评论
        if (DateTextUtils.isBlank(feedbackContent)) {
            feedbackContent = "此用户未填写评价内容";
        }
        presenter.submitComment(customerId, feedbackContent, userRole, tradeId, rating, voiceChangeFlag, extraFlag, noVoiceChangeFlag, expertFlag);

    }

    private void collectFormData() {
        // Reads only the panel that matches specialist: its text field and its rating bar. For
        // example, a specialist with 4 stars and the voice box unchecked gives userRole "2",
        // rating 4, voiceChangeFlag "0", noVoiceChangeFlag "1" and expertFlag "1".
        feedbackContent = specialist ?
                mActAvchatoverSpecEt.getText().toString().trim() :
                mActAvchatoverCunsultEt.getText().toString().trim();
        userRole = specialist ? "2" : "1";
        // tradeId is refreshed only once service-end data exists; before that it keeps its
        // previous value, which is null at first.
        if (serviceEndData != null) {
            tradeId = "" + serviceEndData.tradeId;
        }
        rating = (int) (specialist ? mSpecRating.getRating() : mConsultRating.getRating());
        voiceChangeFlag = mDialogChangeVoiceCb.isChecked() ? "1" : "0";
        extraFlag = "0";
        noVoiceChangeFlag = mDialogChangeVoiceCb.isChecked() ? "0" : "1";
        expertFlag = specialist ? "1" : "0";
    }


    @Override
    public void showServiceEndData(final ServiceEndData serviceEnd) {
        // A null result only switches panel visibility. The chosen panel keeps its layout
        // defaults, and serviceEndData stays null.
        if (serviceEnd == null) {
            if (specialist) {
                mLayoutAvchatOverConsult.setVisibility(View.GONE);
                mLayoutAvchatOverSpec.setVisibility(View.VISIBLE);
            } else {
                mLayoutAvchatOverConsult.setVisibility(View.VISIBLE);
                mLayoutAvchatOverSpec.setVisibility(View.GONE);
            }
        } else {
            // Stored so that collectFormData can read tradeId and the feedback click can open the
            // trade.
            this.serviceEndData = serviceEnd;
            if (specialist) {
                mLayoutAvchatOverConsult.setVisibility(View.GONE);
                mLayoutAvchatOverSpec.setVisibility(View.VISIBLE);

                if (serviceEnd != null) {
                    // Formats serveSecond as HH:MM:SS, padding each part to two digits. For 3725:
                    // hours "1" becomes "01", minutes 62 % 60 = 2 becomes "02", seconds 5 becomes
                    // "05", giving "01:02:05". Hours of 100 or more keep all their digits.
                    int s = serviceEnd.serveSecond;
                    String hours = "" + s / 60 / 60;
                    hours = hours.length() < 2 ? "0" + hours : hours;
                    String minutes = "" + (s / 60) % 60;
                    minutes = minutes.length() < 2 ? "0" + minutes : minutes;
                    String seconds = "" + s % 60;
                    String duration = hours + ":" + minutes + ":" + (seconds.length() < 2 ? "0" + seconds : seconds);
                    mTelnemexServeTime.setText(duration);
                    // The specialist panel shows the trade amount, the fee and the final gain,
                    // each followed by the same unit text.
                    mTelnemexServeIncome.setText(serviceEnd.tradeAmt + "聊币");
                    mTelnemexServeFee.setText(serviceEnd.serveFee + "聊币");
                    mTelnemexServeFinalIncome.setText(serviceEnd.gainAmt + "聊币");
                    // A non-blank remark name takes precedence; otherwise the nickname is shown
                    // after DateTextUtils.maskName.
                    if (!DateTextUtils.isBlank(serviceEnd.remarkName)) {
                        mTelnemexName.setText(serviceEnd.remarkName);
                    } else {
                        mTelnemexName.setText(
                                DateTextUtils.maskName(serviceEnd.nickName)
                        );
                    }
                    ImageLoader2.loadUserPhoto(serviceEnd.photo, mTelnemexIcon);
                }
            } else {
                mLayoutAvchatOverConsult.setVisibility(View.VISIBLE);
                mLayoutAvchatOverSpec.setVisibility(View.GONE);
                if (serviceEnd != null) {
                    int s = serviceEnd.serveSecond;
                    String hours = "" + s / 60 / 60;
                    hours = hours.length() < 2 ? "0" + hours : hours;
                    String minutes = "" + (s / 60) % 60;
                    minutes = minutes.length() < 2 ? "0" + minutes : minutes;
                    String seconds = "" + s % 60;
                    String duration = hours + ":" + minutes + ":" + (seconds.length() < 2 ? "0" + seconds : seconds);
                    mConsultServeTime.setText(duration);
                    // The consulting panel shows only the paid amount, plus the nickname without
                    // masking.
                    mConsultServeConsume.setText(serviceEnd.payAmt + "聊币");
                    ImageLoader2.loadUserPhoto(serviceEnd.photo, mConsultIcon);
                    mConsultName.setText(serviceEnd.nickName);
                }
            }
        }


    }
}
