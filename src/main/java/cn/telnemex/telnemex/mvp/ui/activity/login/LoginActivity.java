/*
 * Login screen that fills its form from saved preferences, sends credential or third-party login
 * requests to the injected LoginPresenter, and shows that presenter's progress and messages. The
 * base activity drives setup: setupActivityComponent injects the presenter, initView supplies the
 * layout, and initData fills the form, links the agreement text and asks the presenter to start
 * the share API. Register and forgot-password open VerifyPhoneActivity with modes 1 and 2. A
 * "phone_login" event from the bus repeats the login with a verification code. UMShareAPI receives
 * this activity's results and is released on destroy.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerLoginComponent;
import cn.telnemex.telnemex.di.module.LoginModule;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.mvp.contract.LoginContract;
import cn.telnemex.telnemex.mvp.model.bean.VerifyEvent;
import cn.telnemex.telnemex.mvp.presenter.LoginPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.WebActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.et_username)
    DeletableEditText mEtUsername;
    @BindView(R.id.et_psw)
    DeletableEditText mEtPsw;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.regist)
    TextView mRegist;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.sv_rootview)
    ScrollView mSvRootview;
    @BindView(R.id.login_wechat)
    ImageView mLoginWechat;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;
    @BindView(R.id.login_user_agreement)
    TextView mLoginUserAgreement;

    private ProgressDialog progressDialog;
    private String title;

    /**
     * Starts the screen with no extras; the form content comes only from the preferences read in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app-wide component and a LoginModule holding this view,
     * then injects the presenter; initData calls the presenter, so this injection has to happen
     * first.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .loginModule(new LoginModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs once per creation, before the presenter starts, so the remembered account is in
        // its field before init() runs; no password is remembered, so that field stays empty.
        setTitle(AppUtils.getString(R.string.login_login));

        // 账号、密码回显
        String account = PreferenceUtils.getString("account");
        // The restored account is placed in the username field and the cursor is moved to its end,
        // e.g. for "abc" the selection lands at index 3.
        mEtUsername.setText(account);
        mEtUsername.setSelection(account.length());
        mEtPsw.setText(PreferenceUtils.getString("password"));

        // 设置用户协议
        setupUserAgreement();

        // Share-API setup for the WeChat and QQ buttons is left to the presenter; this activity
        // only forwards results and releases the API.
        presenter.initShareApi();
    }

    @Override
    protected boolean isSoftInputResize() {
        return false;
    }

    /**
     * Turns the agreement view's current text into two links: the first runs from the first 《
     * through the first 》, the second from the last 《 to the end of the text. With text
     * "ab《cd》e《fg》" the spans cover [2,6) and [7,11). The text must contain both marks, since
     * indexOf returns -1 otherwise and setSpan throws IndexOutOfBoundsException.
     */
    private void setupUserAgreement() {
        String agreement = mLoginUserAgreement.getText().toString().trim();
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // the links would not respond.
        mLoginUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(agreement);
        // Each span opens WebActivity with a page path and a title; updateDrawState replaces the
        // default link look with an underline and a fixed blue.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                WebActivity.launch(LoginActivity.this, "/user_agreement.html",
                    "用户协议");
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                ds.setUnderlineText(true);//设置带下划线
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                WebActivity.launch(LoginActivity.this, "/user_privacy.html",
                    "用户隐私");
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                ds.setUnderlineText(true);//设置带下划线
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };
        ss.setSpan(clickableSpan1, agreement.indexOf("《"), agreement.indexOf("》") + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The second link ends at the text's end rather than at the last 》, so any characters
        // after it are clickable too.
        ss.setSpan(clickableSpan2, agreement.lastIndexOf("《"), agreement.length(),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mLoginUserAgreement.setText(ss);
    }

    /**
     * Reuses the dialog while the field holds one; hideLoading drops it, so the next show after a
     * hide builds a new dialog. Touches outside do not close it.
     */
    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(AppUtils.getString(R.string.text_logining));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check makes extra or unmatched hide calls harmless, and clearing the field
        // makes the next showLoading create a fresh dialog.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here before ArmsUtils shows it as a snackbar.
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

    private String getPassword() {
        return mEtPsw.getText().toString().trim();
    }

    private String getUsername() {
        return mEtUsername.getText().toString().trim();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * One handler for all six clickable views, chosen by view id; the bindings forward each click
     * here.
     */
    @OnClick({R.id.btn_login, R.id.regist, R.id.forget_password, R.id.sv_rootview, R.id.login_wechat, R.id.login_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the empty scroll area hides the soft keyboard if it is showing.
            case R.id.sv_rootview:
                SystemUtils.hideSoftKeyboardIfVisible(this);
                break;
            case R.id.login_wechat://微信登陆
                presenter.loginWeixin();
                break;
            case R.id.login_qq://qq登陆
                presenter.loginQq();
                break;
            case R.id.btn_login://登陆
                // The third argument is the verification code: the button sends an empty one,
                // while the phone_login event sends the code it carries. The analytics event is
                // then recorded on every tap, whatever the login result.
                presenter.login(getUsername(), getPassword(), "");
                MobclickAgent.onEvent(this, "Login");
                break;
            case R.id.forget_password://忘记密码
                // The title is stored in a field and passed with mode 2; the register branch
                // passes mode 1.
                title = AppUtils.getString(R.string.title_forget_psw);
                VerifyPhoneActivity.start(this, title, 2);
                break;
            case R.id.regist://注册
                title = AppUtils.getString(R.string.title_register);
                VerifyPhoneActivity.start(this, title, 1);
                break;
        }
    }

    // 手机登录
    @Subscriber(mode = ThreadMode.MAIN, tag = "phone_login")
    public void onFromGetVerifyCodeActivity(VerifyEvent verifyEvent) {
        // Runs on the main thread for events tagged "phone_login"; it reads the username and
        // password fields at that moment, so whatever is typed then is sent with the event's code.
        presenter.login(getUsername(), getPassword(), verifyEvent.code);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelToast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets the results of third-party login screens only through this forward.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMessage("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMessage("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMessage("取消了");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
