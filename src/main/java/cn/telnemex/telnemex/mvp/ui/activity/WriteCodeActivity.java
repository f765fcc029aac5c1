/*
 * Verifies a new mobile number with a code and then saves it as the customer's number. On start it
 * reads the number from the intent, shows it and asks the server to send a code. Pressing next
 * checks the entered code, and only a successful check triggers the update call. A successful
 * update writes the number into the cached user, saves it and posts a refresh event. The screen
 * then shows the server's message and closes, whether or not the update succeeded. Each request is
 * composed with ioToMain and routes errors to the app's error handler.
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

import org.simple.eventbus.EventBus;

public class WriteCodeActivity extends BaseActivity {

    @BindView(R.id.act_phone_tv)
    TextView mActPhoneTv;
    @BindView(R.id.et_verify_code)
    DeletableEditText mEtVerifyCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Kept from setupActivityComponent. Every request obtains its API service through it, so it
     * must be set before initData sends the first request.
     */
    private AppComponent appComponent;
    /**
     * Read once in initData; used for the displayed text and all three requests.
     */
    private String mobile;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readMobileFromIntent();
        onSubmitStart();
        sendVerifyCode();
    }

    private void onSubmitStart() {
        // A missing extra leaves mobile null, which shows here as the text "null".
        mActPhoneTv.setText("手机号：       "+mobile);
    }

    private void sendVerifyCode() {
        // Requests a code for the number. Success or failure is only reported by toast, and the
        // screen stays open either way.
        appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
                .sendCode(mobile, "8")
                .compose(RxTransformers.<BaseJson>ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler())
                {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(@NonNull BaseJson<Object> result){
                        if(result.isSuccess()){
                            showToast("验证码发送成功");
                        }else {
                            showToast(result.message);
                        }
                    }
                });
    }

    private void readMobileFromIntent() {
        mobile = getIntent().getStringExtra("mobile");
    }

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, WriteCodeActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        submitVerifyCode();
    }

    private void submitVerifyCode() {
        // Trimming makes whitespace-only input count as blank, so no request is sent for it.
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        if (DateTextUtils.isBlank(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        // Sends the same "8" argument that sendCode used, along with the number and the entered
        // code.
        appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
                .checkCode(mobile, "8", verifyCode)
                .compose(RxTransformers.<BaseJson>ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler())
                {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(@NonNull BaseJson<Object> result){
                        if(result.isSuccess()){
                            // Only a successful check leads to the update; a failed check shows
                            // the server's message and keeps the screen open for another try.
                            updateMobile();
                        }else {
                            showToast(result.message);
                        }
                    }
                });
    }

    private void updateMobile() {
        appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
                .updateMobile(TelnemexApp.customerId, mobile)
                .compose(RxTransformers.<BaseJson>ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler())
                {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(@NonNull BaseJson<Object> result){
                        if(result.isSuccess()){
                            // With no cached user, the server update has still happened, but the
                            // local save and refresh event are skipped.
                            if(TelnemexApp.userBean!=null) {
                                TelnemexApp.userBean.mobile = mobile;
                                TelnemexApp.saveUser();
                                EventBus.getDefault().post(true, "on_refresh_accountsafe");
                            }
                        }
                        // Runs for success and failure alike, so the screen closes even when the
                        // update is rejected.
                        showToast(result.message);
                        finish();
                    }
                });
    }

}
