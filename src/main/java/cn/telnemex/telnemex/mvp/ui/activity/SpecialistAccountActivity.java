/*
 * Presents the screen that starts opening a specialist account. It turns the agreement text into
 * two tappable links and sends the user on to real-name verification. initData calls
 * onSubmitStart, which wraps the first and last 《…》 ranges of the agreement text in clickable
 * spans; these open WebActivity on the agreement page and the privacy page. The auth button is
 * wired through the generated binding: it opens RealNameAuthActivity and then finishes this
 * activity. The presenter is injected, but no method here calls it.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecialistAccountComponent;
import cn.telnemex.telnemex.di.module.SpecialistAccountModule;
import cn.telnemex.telnemex.mvp.contract.ReservedContract;
import cn.telnemex.telnemex.mvp.presenter.SpecialistAccountPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 开通达人账号
 */
public class SpecialistAccountActivity extends BaseActivity<SpecialistAccountPresenter> implements ReservedContract.ReservedView {

    @BindView(R.id.act_specialist_account_auth_btn)
    TextView mActSpecialistAccountAuthBtn;
    @BindView(R.id.act_specialist_account_auth_agreement_tv)
    TextView mActSpecialistAccountAuthAgreementTv;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's injection graph. The module receives this activity as its view, and
        // inject fills presenter.
        DaggerSpecialistAccountComponent//如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .specialistAccountModule(new SpecialistAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_specialist_account;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        onSubmitStart();
    }


    /**
     * Must run after the views are bound, because it reads the agreement view's current text and
     * replaces it with a spanned copy.
     */
    private void onSubmitStart() {
        // The bracket positions below are taken from this trimmed string, and the same string is
        // set back at the end, so the positions match what is displayed.
        String agreementText = mActSpecialistAccountAuthAgreementTv.getText().toString().trim();
        // Without a link movement method, the text view never passes taps to
        // ClickableSpan.onClick.
        mActSpecialistAccountAuthAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString builder = new SpannableString(agreementText);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.launch(SpecialistAccountActivity.this, "/user_agreement.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.launch(SpecialistAccountActivity.this, "/user_privacy.html", "用户隐私");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };

        // Span ends are exclusive, hence the +1 so the closing bracket is included. For the text
        // 同意《协议》和《政策》, the first span covers 2 to 6 and the second covers 7 to 11. If the text has
        // no 《, indexOf gives -1 and setSpan throws. If there is only one pair, both spans cover
        // the same range.
        builder.setSpan(clickableSpan1,agreementText.indexOf("《"),agreementText.indexOf("》") + 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(clickableSpan2,agreementText.lastIndexOf("《"),agreementText.lastIndexOf("》") + 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mActSpecialistAccountAuthAgreementTv.setText(builder);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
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
     * 跳转到开通达人界面
     * @param context
     */
    public static void start(Context context) {
        // No new-task flag is added, so the context passed in is expected to be an Activity.
        context.startActivity(new Intent(context, SpecialistAccountActivity.class));
    }

    @OnClick(R.id.act_specialist_account_auth_btn)
    public void onViewClicked() {
        // Real-name verification is started before this screen finishes, so pressing back there
        // does not return here.
        RealNameAuthActivity.start(this);
        killMyself();
    }
}
