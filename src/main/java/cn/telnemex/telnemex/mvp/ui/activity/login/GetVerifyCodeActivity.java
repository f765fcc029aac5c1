/*
 * A screen that sends an SMS verification code to a phone number and checks the code the user
 * types. start4 passes the phone, title and source, which initData reads before mapping the source
 * to a verify type. It then asks the presenter to send a code at once and fills in the description
 * and agreement links. The view callbacks onModifySuccess and onModifyFailed start a 60-second
 * countdown on the resend text or stop it. On the next button, source 3 posts the typed code on
 * the event bus under "phone_login", and every other source hands it to the presenter to check.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.CountdownTimer;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.di.GetVerifyCodeComponentImpl;
import cn.telnemex.telnemex.di.module.RegisterVerifyModule;
import cn.telnemex.telnemex.mvp.contract.ModifyContract;
import cn.telnemex.telnemex.mvp.model.bean.VerifyEvent;
import cn.telnemex.telnemex.mvp.presenter.GetVerifyCodePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.WebActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 获取验证码步骤
 *
 */
public class GetVerifyCodeActivity extends BaseActivity<GetVerifyCodePresenter> implements ModifyContract.ModifyView{
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    @BindView(R.id.login_account_tv)
    TextView mLoginAccountTv;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_verify_des)
    TextView mTvVerifyDes;
    @BindView(R.id.et_verify_code)
    DeletableEditText mVerifyCode;
    @BindView(R.id.btn_register_verifycode_next)
    Button mBtnRegisterVerifycodeNext;
    @BindView(R.id.register_user_agreement)
    TextView mRegisterUserAgreement;
    private String phoneNumber;
    private int verifyType;
    private String title;
    private String password;
    /**
     * Defaults to 1, both here and when the intent carries no source.
     */
    public int fromSource = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter, passing this activity to the module as its view.
        GetVerifyCodeComponentImpl.builder()
                .appComponent(appComponent)
                .registerVerifyModule(new RegisterVerifyModule(this))
                .build()
                .inject(this);
    }


    /**
     * 打开获取验证码页面，需传入手机号、标题及来源
     */

    public static void start4(Context context,String phone,String title,int fromSource) {
        // These extra keys must match the ones readIntentExtras reads.
        Intent intent = new Intent(context, GetVerifyCodeActivity.class);
        intent.putExtra("key_extra_phonenum", phone);
        intent.putExtra("key_extra_title", title);
        intent.putExtra("key_extra_from", fromSource);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_verify;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras must be read first, because the verify type, the first send and the
        // description all depend on fromSource and phoneNumber.
        readIntentExtras();
        mapVerifyType();
        presenter.sendVerifyCode(phoneNumber, verifyType);
        updateVerifyDesc();
        addTextWatcher();
    }

    private void mapVerifyType() {
        // Sources 1, 2 and 3 map to verify types 0, 2 and 5; any other source leaves verifyType at
        // 0.
        switch (fromSource) {
            case 1:
                verifyType = 0;
                break;
            case 2:
                verifyType = 2;
                break;
            case 3:
                verifyType = 5;
                break;
        }
    }

    private void addTextWatcher() {
        mVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onModifySuccess() {
        // 60000 ms gives a 60-second countdown shown on the resend text; the timer is a single
        // shared instance.
        CountdownTimer.getInstance().start(60000L, mTvGetCode);
    }

    @Override
    public void onModifyFailed() {
        CountdownTimer.getInstance().stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared countdown so it does not keep running after this screen is gone.
        onModifyFailed();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("key_extra_phonenum");
        password = intent.getStringExtra("key_extra_psw");
        title = intent.getStringExtra("key_extra_title");
        fromSource = intent.getIntExtra("key_extra_from", 1);
        setTitle(title);

        // Source 3 hides the agreement and shows its own identity-check message; updateVerifyDesc
        // then leaves that text alone.
        if (fromSource == 3) {//电话登录到此
            mRegisterUserAgreement.setVisibility(View.GONE);
            mTvVerifyDes.setText("为了保证你的咨聊账号安全，当前设备需进行身份验证，通过以后下次无需验证");
        }
    }

    private void updateVerifyDesc() {
        if (fromSource != 3) {
            // Other sources show where the code was sent, with the number after a fixed +86
            // prefix.
            String desc = "我们已经给你的手机号+86 " + phoneNumber + "发送一条验证短信，如果长时间未能收到，请查看手机是否开启了短信拦截功能。";
            mTvVerifyDes.setText(desc);
        }
        // Runs for every source, even when the agreement line is hidden.
        setupAgreementLinks();
    }


    /**
     * 设置协议
     */
    private void setupAgreementLinks() {
        // The text must contain 《 and 》; without them indexOf returns -1 and setSpan throws.
        String text = mRegisterUserAgreement.getText().toString().trim();
        mRegisterUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.launch(GetVerifyCodeActivity.this, "/user_agreement.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置下划线
                ds.setColor(Color.parseColor("#1da1f2"));//设置颜色
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.launch(GetVerifyCodeActivity.this, "/user_privacy.html", "用户隐私");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置下划线
                ds.setColor(Color.parseColor("#1da1f2"));//设置颜色
            }
        };

        // The first span runs from the first 《 through the first 》, and the second from the last 《
        // to the end; for X《A》Y《B》 (length 8) the spans are [1,4) and [5,8).
        ss.setSpan(clickableSpanAgreement, text.indexOf("《"), text.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpanPrivacy, text.lastIndexOf("《"), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mRegisterUserAgreement.setText(ss);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getInputText() {
        // The input this view supplies is the phone number from the intent, not the typed code.
        return phoneNumber;
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register_verifycode_next})
    public void onViewClicked(View view) {
        VerifyEvent verifyEvent;
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Resending uses the same number and type as the first send in initData.
                presenter.sendVerifyCode(phoneNumber, verifyType);
                break;
            case R.id.btn_register_verifycode_next:

                // Phone-login codes are checked for blank input and then go over the event bus on
                // tag phone_login, not to the presenter.
                if (fromSource == 3) {
                    verifyEvent = new VerifyEvent();
                    verifyEvent.code = getInputCode();
                    if (DateTextUtils.isBlank(verifyEvent.code)) {
                        showToast("请输入验证码");
                    } else {
                        EventBus.getDefault().post(verifyEvent, "phone_login");
                    }

                    break;
                }

                // Every other source lets the presenter verify the code, passing along the title,
                // source and type.
                presenter.checkVerifyCode(getInputCode(), title, fromSource, verifyType);

                break;
        }
    }

    private String getInputCode() {
        // Trimmed, so an entry of spaces alone counts as blank.
        return mVerifyCode.getText().toString().trim();
    }

}
