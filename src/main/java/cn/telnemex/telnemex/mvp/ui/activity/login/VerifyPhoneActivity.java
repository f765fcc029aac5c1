/*
 * Screen where the user types a phone number and copies a four-digit code that the screen itself
 * shows. The next button hands both inputs, with the title and flow type, to the presenter.
 * getTitleText exposes the shown code through the contract.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.VerifyPhoneComponentImpl;
import cn.telnemex.telnemex.di.module.RegisterModule;
import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;
import cn.telnemex.telnemex.mvp.presenter.VerifyPhonePresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.Random;

/**
 * 输入手机号（注册 1 / 找回密码 2），核对页面上的图形码后进入获取验证码
 */
public class VerifyPhoneActivity extends BaseActivity<VerifyPhonePresenter> implements ContentTitleContract.ContentTitleView {
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvPicCode;

    /**
     * The title becomes the screen title and the type picks the flow; both travel as intent
     * extras.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra("key_extra_title", title);
        intent.putExtra("key_extra_from", type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects into it. BaseActivity
        // calls this before initData.
        VerifyPhoneComponentImpl.builder()
                .appComponent(appComponent)
                .module(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final String title = getIntent().getStringExtra("key_extra_title");
        // A missing type extra falls back to 1.
        final int type = getIntent().getIntExtra("key_extra_from", 1);
        setTitle(title);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvPicCode = findViewById(R.id.tv_pic_code);
        mTvPicCode.setOnClickListener(v -> newPicCode());
        // A first code is drawn at once, and each tap on the code draws another.
        newPicCode();
        // Both fields are trimmed, so spaces around the digits are not sent.
        findViewById(R.id.btn_next).setOnClickListener(v -> presenter.verify(mEtPhone.getText().toString().trim(),
                mEtCode.getText().toString().trim(), title, type));
    }

    private void newPicCode() {
        // nextInt(9000) gives 0 to 8999, so the code is always 1000 to 9999.
        mTvPicCode.setText(String.valueOf(1000 + new Random().nextInt(9000)));
    }

    @Override
    public String getTitleText() {
        // Returns the picture code currently on screen, not the title.
        return mTvPicCode.getText().toString();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
