/*
 * Final step of registration and password reset. It takes the account, verification code, title
 * and mode from the launching intent, collects a password and its confirmation, and hands them to
 * SetPswPresenter. Mode 1 calls register, which also carries OpenInstall channel data fetched
 * asynchronously at start; any other mode calls resetPassword. The screen also turns its agreement
 * text into two links and shows a "registering" dialog while the presenter works.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.SetPswComponentImpl;
import cn.telnemex.telnemex.di.module.RegisterPswModule;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.mvp.contract.RegisterContract;
import cn.telnemex.telnemex.mvp.presenter.SetPswPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.WebActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPswActivity extends BaseActivity<SetPswPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.login_account_tv)
    TextView mLoginAccountTv;
    @BindView(R.id.et_psw)
    DeletableEditText mEtPsw;
    @BindView(R.id.login_psw_tv)
    TextView mLoginPswTv;
    @BindView(R.id.et_confirm_psw)
    DeletableEditText mEtConfirmPsw;
    @BindView(R.id.btn_register_confirm)
    Button mBtnRegisterConfirm;
    @BindView(R.id.register_user_agreement)
    TextView mRegisterUserAgreement;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;

    /**
     * Created on the first showLoading and kept for reuse; hideLoading cancels it without clearing
     * the field.
     */
    private ProgressDialog progressDialog;
    private String account;
    private String verifyCode;
    /**
     * Mode read from EXTRA_FROM: 1 selects registration, and any other value selects reset,
     * including the default 0 when the extra is absent.
     */
    private int from;
    /**
     * Both stay null until the OpenInstall callback runs; installData takes the channel and
     * installCode takes the "code" entry of the data JSON.
     */
    private String installData;
    private String installCode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter through SetPswComponentImpl with a RegisterPswModule holding this
        // view; onViewClicked depends on that presenter.
        SetPswComponentImpl
                .builder()
                .appComponent(appComponent)
                .registerPswModule(new RegisterPswModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_psw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read first, so the account, code and mode are set before any confirm click
        // can use them.
        readIntentExtras();

        initAgreement();

        initOpenInstall();
    }

    private void initOpenInstall() {

        // The result arrives later in onInstall; a confirm tap before then passes null install
        // values to register.
        com.fm.openinstall.OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(com.fm.openinstall.model.AppData appData) {
                installData = appData.getChannel();
                String channelCode = appData.getData();
                // If JSONException is thrown, installCode keeps its earlier value (null at first), and
                // registration still goes ahead.
                try {
                    JSONObject jsonObject = new JSONObject(channelCode);
                    // optString returns an empty string when "code" is absent, so valid JSON
                    // without that key still overwrites installCode.
                    installCode = jsonObject.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        });
    }

    private void readIntentExtras() {
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        verifyCode = getIntent().getStringExtra(EXTRA_VERIFY_CODE);
        from = getIntent().getIntExtra(EXTRA_FROM, 0);
        // The title extra is used only as the screen title.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
    }

    private void initAgreement() {
        setupUserAgreement();
    }

    /**
     * Links the first 《…》 pair and the span from the last 《 to the text's end, e.g. "ab《cd》e《fg》"
     * gives [2,6) and [7,11). Without either mark indexOf returns -1 and setSpan throws.
     */
    private void setupUserAgreement() {
        String agreement = mRegisterUserAgreement.getText().toString().trim();
        mRegisterUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(agreement);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                WebActivity.launch(SetPswActivity.this, "/user_agreement.html", "用户协议");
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
                WebActivity.launch(SetPswActivity.this, "/user_privacy.html", "用户隐私");
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                ds.setUnderlineText(true);//设置带下划线
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };
        ss.setSpan(clickableSpan1, agreement.indexOf("《"), agreement.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan2, agreement.lastIndexOf("《"), agreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mRegisterUserAgreement.setText(ss);
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("注册中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first; the cancelled dialog stays in the field and the
        // next showLoading reuses it.
        progressDialog.cancel();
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

    @OnClick({R.id.btn_register_confirm, R.id.register_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_confirm:
                if (from == 1) {
                    // Both password fields go to the presenter trimmed but not compared;
                    // registration adds the install code and channel, and reset does not.
                    presenter.register(account, getPassword(), getConfirmPassword(), verifyCode, installCode, installData);
                } else {//找回密码
                    presenter.resetPassword(account, getPassword(), getConfirmPassword(), verifyCode);
                }
                break;
            // Taps on the agreement view itself do nothing here; its links act through the spans.
            case R.id.register_user_agreement:
                break;
        }
    }

    /**
     * Trimming drops leading and trailing spaces, e.g. " ab1 " is sent as "ab1".
     */
    private String getConfirmPassword() {
        return mEtConfirmPsw.getText().toString().trim();
    }

    private String getPassword() {
        return mEtPsw.getText().toString().trim();
    }

    /**
     * Keys shared by start and readIntentExtras; both must use the same names or the values read
     * back as null or 0.
     */
    private static final String EXTRA_ACCOUNT = "key_extra_account";
    private static final String EXTRA_VERIFY_CODE = "key_extra_verify_code";
    private static final String EXTRA_TITLE = "key_extra_title";
    private static final String EXTRA_FROM = "key_extra_from";

    /**
     * Puts every extra this screen reads; from must be 1 for registration, and any other value
     * leads to password reset.
     */
    public static void start(Activity activity, String account, String verifyCode, String title, int from) {
        Intent intent = new Intent(activity, SetPswActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_VERIFY_CODE, verifyCode);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
