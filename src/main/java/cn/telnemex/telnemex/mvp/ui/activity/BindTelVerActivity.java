/*
 * Binds a mobile number to the account in TelnemexApp.customerId after SMS verification. Text
 * watchers on the two input fields enable the get-code link when the number field holds 11
 * characters, and enable the Next button when a code is entered. Tapping get-code stores the
 * number in mobile, starts a 60-second countdown on the link and requests an SMS. Tapping Next
 * checks the code against that stored number; only on success does it call the binding API, update
 * the cached user and close the screen.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.CountdownTimer;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Screen that binds a mobile number to TelnemexApp.customerId. The user requests an SMS code for
 * the number, the code is checked, and only then is the number bound.
 */
public class BindTelVerActivity extends BaseActivity{
    /**
     * These four views are assigned by BindTelVerActivity_ViewBinding from the layout returned by
     * initView, and unbind sets them back to null.
     */
    @BindView(R.id.txt_get_code)
    TextView mGetCode;
    @BindView(R.id.edit_mobile)
    DeletableEditText mEditMobile;
    @BindView(R.id.edit_code)
    DeletableEditText mEditCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Stays null until get-code is first tapped, and each later tap replaces it with the current
     * field text.
     */
    private String mobile;
    /**
     * Kept from setupActivityComponent; every request below takes its Retrofit service and its
     * error handler from it.
     */
    private AppComponent appComponent;

    /**
     * Starts the screen with a plain Intent; this activity reads nothing from it.
     */
    public static void start3(Context context){
        context.startActivity(new Intent(context,BindTelVerActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent=appComponent;

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_tel_ver;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onSubmitStart();
    }

    private void onSubmitStart(){
        mEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked after trimming: 11 characters enable the get-code
                // link, while 10 or 12 disable it, and no digit check is made.
                String mobileNumber=s.toString().trim();
                if(mobileNumber == null || mobileNumber.length()!=11){
                    mGetCode.setEnabled(false);
                }else {
                    mGetCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled when the code is non-empty and the number field then holds 11
                // characters, and an empty code disables it. A non-empty code with a number of the
                // wrong length leaves the button as it was, and editing the number later does not
                // run this check again.
                String code=s.toString().trim();
                if(code !=null && code.length()>0){
                    if(mEditMobile.getText().toString().trim().length() == 11){
                        mBtnNext.setEnabled(true);
                    }
                }else {
                    mBtnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.txt_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both clicks arrive here from the debounced listeners set in
        // BindTelVerActivity_ViewBinding, which are told apart by view id.
        switch (view.getId()) {
            case R.id.txt_get_code:
                // The number is stored here. checkSmsCode and submitBinding later both send this
                // stored value, so editing the field in between does not change the number that
                // is checked or bound.
                mobile=getMobile();
                sendVerifyCode(mobile);
                break;
            case R.id.btn_next:
                // The code is read fresh from its field, while the number comes from the stored
                // mobile.
                String verifyCode=getVerifyCode();
                submitVerifyCode(verifyCode);
                break;
        }
    }

    private String getVerifyCode() {
        return mEditCode.getText().toString().trim();
    }

    /**
     * Step one of two: the code is checked first. submitBinding runs only when the response
     * reports success, otherwise its message is shown, and errors go to the shared error handler.
     */
    private void submitVerifyCode(String verifyCode) {
        // A blank code stops here with a prompt toast, and no request is sent.
        if(checkVerifyCode(verifyCode)){
            // checkCode sends the stored number, the same "8" that sendCode passes, and the
            // entered code.
            appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
                    .checkCode(mobile,"8",verifyCode)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull BaseJson o) {
                            onResponse(o);
                        }

                        public void onResponse(@NonNull BaseJson<Object> baseJson) {
                            if( baseJson.isSuccess() ){
                                submitBinding();
                            }else {
                                showToast(baseJson.message);
                            }
                        }
                    });
        }
    }

    /**
     * Returns false after showing a prompt when DateTextUtils.isBlank reports the code as blank;
     * otherwise it returns true without any toast.
     */
    private boolean checkVerifyCode(String verifyCode) {
        boolean succ = true;
        if(DateTextUtils.isBlank(verifyCode)) {
            showToast("请输入验证码");
            succ = false;
        }
        return succ;
    }

    /**
     * Both extra parameters default to empty strings, and they keep those values when no user is
     * cached.
     */
    private void submitBinding(){
        String informFlag="";
        String thirdPartyCode="";
        // The first non-blank linked account is sent, checked in the order qq, weixin, weibo; for
        // example, a user with both weixin and weibo set sends the weixin value. informFlag is
        // turned into a String by appending "".
        if( TelnemexApp.userBean!=null ){
            informFlag=TelnemexApp.userBean.informFlag+"";
            if(!DateTextUtils.isBlank(TelnemexApp.userBean.qq)){
                thirdPartyCode=TelnemexApp.userBean.qq;
            }else if(!DateTextUtils.isBlank(TelnemexApp.userBean.weixin)){
                thirdPartyCode=TelnemexApp.userBean.weixin;
            }else if(!DateTextUtils.isBlank(TelnemexApp.userBean.weibo)){
                thirdPartyCode=TelnemexApp.userBean.weibo;
            }
        }
        // The stored number, the one the code was sent to and checked for, is bound.
        appComponent.repositoryManager().obtainRetrofitService(AccountApi.class)
                .boundMobileNo(TelnemexApp.customerId,mobile,thirdPartyCode,informFlag)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseJson o) {
                        onResponse(o);
                    }

                    public void onResponse(@NonNull BaseJson<Object> baseJson) {
                        if( baseJson.isSuccess() ){
                            // On success with a cached user, the user takes the new number, is
                            // saved, and the on_refresh_accountsafe event is posted; with no
                            // cached user, nothing is stored or posted.
                            if(TelnemexApp.userBean!=null){
                                TelnemexApp.userBean.mobile = mobile;
                                TelnemexApp.saveUser();
                                EventBus.getDefault().post(true,"on_refresh_accountsafe");
                            }
                        }
                        // The server message is shown and the screen closes whether or not binding
                        // succeeded; only errors routed to rxErrorHandler skip this.
                        showToast(baseJson.message);
                        finish();
                        SystemUtils.getVersionCode(BindTelVerActivity.this);
                    }
                });
    }

    /*倒数*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared CountdownTimer instance that sendVerifyCode started on mGetCode, so the
        // countdown does not keep running after the screen is gone.
        CountdownTimer.getInstance().stop();
    }

    private void sendVerifyCode(String phone){
        // The 60 000 ms countdown starts before the request is made, and nothing here cancels it
        // if the request fails.
        CountdownTimer.getInstance().start(60*1000, mGetCode);
        appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
                .sendCode(phone,"8")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseJson o) {
                        onResponse(o);
                    }

                    public void onResponse(@NonNull BaseJson<Object> baseJson) {
                        // Success and failure are handled alike: only the server message is shown.
                        showToast(baseJson.message);
                    }
                });
    }

    private String getMobile(){
        return mEditMobile.getText().toString().trim();
    }
}
