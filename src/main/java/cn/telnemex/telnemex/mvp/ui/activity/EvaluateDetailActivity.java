/*
 * Shows one evaluation and its reply, and lets the viewer submit a reply when none exists yet. A
 * caller opens it through start, which packs a JudgeBean and a from flag into the Intent. initData
 * reads them back, and showJudgeDetail fills the bound views in one pass. The from flag chooses
 * one of two readings of the same data: 1 is the user view, which judges ownership by customerId
 * and the specialist badge by specialistFlag. Any other value is the specialist view, which uses
 * assessmentCustomerId and opSpecialistFlag instead. Tapping confirm hands the typed text to the
 * presenter's submitReply.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerEvaluateDetailComponent;
import cn.telnemex.telnemex.di.module.EvaluateDetailModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;
import cn.telnemex.telnemex.mvp.contract.SimpleRequestContract;
import cn.telnemex.telnemex.mvp.presenter.EvaluateDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class EvaluateDetailActivity extends BaseActivity<EvaluateDetailPresenter> implements SimpleRequestContract.SimpleView {

    @BindView(R.id.act_evaluate_detail_icon)
    SpecImageView mActEvaluateDetailIcon;
    @BindView(R.id.act_evaluate_detail_name)
    TextView mActEvaluateDetailName;
    @BindView(R.id.act_evaluate_detail_content)
    TextView mActEvaluateDetailContent;
    @BindView(R.id.act_evaluate_detail_reply)
    TextView mActEvaluateDetailReply;
    @BindView(R.id.act_evaluate_detail_isanonymity)
    TextView misAnonymity;
    @BindView(R.id.act_evaluate_detail_des)
    TextView mEvaluateTypeDes;
    @BindView(R.id.act_evaluate_detail_et)
    EditText mActEvaluateDetailEt;
    @BindView(R.id.act_evaluate_detail_confirm)
    TextView mActEvaluateDetailConfirm;

    /**
     * Evaluation being shown. It is set once from the Intent extras and read by every display and
     * submit path, so it must be non-null after initData.
     */
    private JudgeBean judgeBean;
    /**
     * Defaults to 0 when the extra is absent, and 0 selects the specialist view.
     */
    private int from; //1代表用户评价和回复，其他代表专家评价和回复
    @BindView(R.id.act_evaluate_detail_reply_title)
    TextView mActEvaluateDetailReplyTitle;
    @BindView(R.id.act_evaluate_detail_reply_ll)
    LinearLayout mActEvaluateDetailReplyLl;


    /**
     * Builds the Dagger component from the shared AppComponent and a module holding this view,
     * then injects the presenter into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEvaluateDetailComponent
                .builder()
                .appComponent(appComponent)
                .evaluateDetailModule(new EvaluateDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras must be read first, because showJudgeDetail dereferences judgeBean and branches
        // on from.
        readIntentExtras();
        showJudgeDetail();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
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
     * The displayed name prefers a non-blank remarkName. Otherwise the full nickName is shown if
     * the party is a specialist or anonymityType is 1, and a masked nickname is shown in any other
     * case. For example, with a blank remarkName, a specialist flag of 0 and anonymityType 0, the
     * name comes from DateTextUtils.maskName(nickName).
     */
    private void showJudgeDetail() {
        mActEvaluateDetailContent.setText(judgeBean.assessmentContent);
        // A defaultFlag of 1 replaces the content with the fixed default-praise text, whatever
        // assessmentContent holds.
        if (judgeBean.defaultFlag == 1) {
            mActEvaluateDetailContent.setText("系统默认好评");
        } else {
            mActEvaluateDetailContent.setText(judgeBean.assessmentContent);
        }
        // User view: the name rule and the icon both key on specialistFlag.
        if (from == 1) {
            if (!DateTextUtils.isBlank(judgeBean.remarkName)) {
                mActEvaluateDetailName.setText(judgeBean.remarkName);
            } else {
                if (judgeBean.specialistFlag == 1) {
                    mActEvaluateDetailName.setText(judgeBean.nickName);
                } else {
                    if (judgeBean.anonymityType == 1) {
                        mActEvaluateDetailName.setText(judgeBean.nickName);
                    } else {
                        mActEvaluateDetailName.setText(DateTextUtils.maskName(judgeBean.nickName));
                    }
                }
            }
            // The second argument is true only when specialistFlag is 1, so the icon follows the
            // same specialist test as the name.
            mActEvaluateDetailIcon.setImage(judgeBean.photo, judgeBean.specialistFlag == 1);
            // An existing reply is read-only: the input box and confirm button are hidden and the
            // reply block is shown, so no second reply can be submitted from this screen.
            if (!DateTextUtils.isBlank(judgeBean.replyContent)) {
                mActEvaluateDetailConfirm.setVisibility(View.GONE);
                mActEvaluateDetailEt.setVisibility(View.GONE);
                mActEvaluateDetailReplyLl.setVisibility(View.VISIBLE);
                // Labels depend on whether the evaluation's customerId matches the logged-in
                // TelnemexApp.customerId; customerId must be non-null here.
                if (judgeBean.customerId.equals(TelnemexApp.customerId)) {
                    mEvaluateTypeDes.setText("你的评价");
                    mActEvaluateDetailReplyTitle.setText("对方的回复：");
                    mActEvaluateDetailReply.setText(judgeBean.replyContent);
                } else {
                    mEvaluateTypeDes.setText("对方的评价");
                    mActEvaluateDetailReplyTitle.setText("你的回复：");
                    mActEvaluateDetailReply.setText(judgeBean.replyContent);
                }
            } else { //如果没有回复
                if (judgeBean.customerId.equals(TelnemexApp.customerId)) { //自己的评价、显示我是否回复
                    mEvaluateTypeDes.setText("你的评价");
                    mActEvaluateDetailReplyTitle.setText("你的回复：");
                    mActEvaluateDetailReply.setText(judgeBean.replyContent);
                } else {
                    mEvaluateTypeDes.setText("对方的评价");
                    mActEvaluateDetailReplyTitle.setText("对方的回复：");
                    mActEvaluateDetailReply.setText(judgeBean.replyContent);
                }
            }
        } else {//专家版回复和评价
            if (!DateTextUtils.isBlank(judgeBean.remarkName)) {
                mActEvaluateDetailName.setText(judgeBean.remarkName);
            } else {
                if (judgeBean.opSpecialistFlag == 1) {
                    mActEvaluateDetailName.setText(judgeBean.nickName);
                } else {
                    if (judgeBean.anonymityType == 1) {
                        mActEvaluateDetailName.setText(judgeBean.nickName);
                    } else {
                        mActEvaluateDetailName.setText(DateTextUtils.maskName(judgeBean.nickName));
                    }
                }
            }
            mActEvaluateDetailIcon.setImage(judgeBean.photo, judgeBean.opSpecialistFlag == 1);

            // The evaluation label is set before the reply check, so it appears whether or not a
            // reply exists.
            if (judgeBean != null && judgeBean.assessmentCustomerId.equals(TelnemexApp.customerId)) {
                mEvaluateTypeDes.setText("你的评价");
            } else {
                mEvaluateTypeDes.setText("对方的评价");
            }

            // With no reply, the input and confirm button are left untouched here.
            if (!DateTextUtils.isBlank(judgeBean.replyContent)) {
                mActEvaluateDetailConfirm.setVisibility(View.GONE);
                mActEvaluateDetailEt.setVisibility(View.GONE);
                mActEvaluateDetailReplyLl.setVisibility(View.VISIBLE);
                if (judgeBean.assessmentCustomerId.equals(TelnemexApp.customerId)) {
                    mActEvaluateDetailReplyTitle.setText("对方的回复：");
                    mActEvaluateDetailReply.setText(judgeBean.replyContent);
                } else {
                    mActEvaluateDetailReplyTitle.setText("你的回复：");
                    mActEvaluateDetailReply.setText(judgeBean.replyContent);
                }

            }
        }
    }

    /**
     * Reads the keys written by start. A missing from becomes 0, and judgeBean comes from the
     * Serializable extra.
     */
    private void readIntentExtras() {
        judgeBean = (JudgeBean) getIntent().getSerializableExtra("judgeBean");
        from = getIntent().getIntExtra("from", 0);
    }

    /**
     * The keys written here must match the ones readIntentExtras reads.
     */
    public static void start(Activity activity, JudgeBean bean, int from) {
        Intent intent = new Intent(activity, EvaluateDetailActivity.class);
        intent.putExtra("judgeBean", bean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @OnClick(R.id.act_evaluate_detail_confirm)
    public void onViewClicked() {
        // Sends the assessmentId, turned into a String by concatenation, together with the trimmed
        // input text.
        presenter.submitReply(judgeBean.assessmentId + "", getEvaluateContent());
    }

    private String getEvaluateContent() {
        // Trims leading and trailing whitespace, so input made only of spaces becomes an empty
        // string.
        return mActEvaluateDetailEt.getText().toString().trim();
    }
}
