/*
 * Drives the first step of a phone-number change. When data loads, it reads the signed-in user's
 * mobile from TelnemexApp.userBean, shows it, and at once asks the server to send a verification
 * code to that number. The Next button reads the typed code and sends it with the same number and
 * tag to be checked. On success it opens NewPhoneActivity and closes this screen; otherwise it
 * shows the server's message. phoneNumber is the state both requests share, so loadPhoneNumber
 * must run before either call. appComponent, stored by setupActivityComponent, supplies the
 * Retrofit service and the error handler for both.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.act_phone_tv) TextView mActPhoneTv;
    @BindView(R.id.et_verify_code) DeletableEditText mEtVerifyCode;
    @BindView(R.id.btn_next) Button mBtnNext;
    private String phoneNumber;
    /**
     * Kept from setupActivityComponent; both network calls depend on it being set before initData
     * runs.
     */
    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the code request reads phoneNumber, which loadPhoneNumber fills first.
        loadPhoneNumber();
        getActivity();
    }
    /**
     * 发送验证码接口
     */
    private void getActivity(){
        // Errors raised by the stream go to appComponent's rxErrorHandler through
        // ErrorHandleSubscriber, so onNext only sees responses; their success flag decides between
        // a confirmation toast and the server's own message.
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerApi.class)
                .sendCode(phoneNumber,"10")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson)o);
                    }
                    public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            showToast("验证码发送成功");
                        } else {
                            showToast(baseJson.message);
                        }
                    }
        });
    }
    /**
     * 加载手机号
     */
    private void loadPhoneNumber() {

        // 获取本地用户手机号
        if (TelnemexApp.userBean == null || DateTextUtils.isBlank(TelnemexApp.userBean.mobile))
            return;
        // With no user or a blank mobile the method returns early, leaving phoneNumber null and
        // the label unchanged.
        phoneNumber = TelnemexApp.userBean.mobile;
        mActPhoneTv.setText("已发送验证码：" + phoneNumber);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {

        //1.拿到用户输入的并且判断。
        //2.点击事件的回调。发给服务器。服务器判断验证码是否正确。
        //3.验证码正确则进入到NewPhoneActivity
        submitVerifyCode();

    }
    /**
     * 提交验证码到服务器，tag固定为10
     */
    private void submitVerifyCode() {
        // An empty or whitespace-only entry stops here with a prompt, and no request is sent.
        String code = mEtVerifyCode.getText().toString().trim();
        if (DateTextUtils.isBlank(code)) {
            showToast("请输入验证码");
            return;
        }
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerApi.class)
                .checkCode(phoneNumber,"10",code)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson)o);
                    }
                    public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Finishing after the launch removes this step from the back stack, so
                            // Back from the next screen does not return here.
                            NewPhoneActivity.launch(ChangePhoneActivity.this);
                            finish();
                        } else {
                            showToast(baseJson.message);
                        }
                    }
                });
    }
}
