/*
 * Runs an email binding screen. On open it reads the address from the launching intent and asks
 * the server to send a verification code. On next, a non-blank typed code is checked with
 * checkCode, and only an accepted code is submitted with addSafeMail to bind the address. Each
 * request goes through RxTransformers.ioToMain and an ErrorHandleSubscriber, so network errors
 * reach the shared error handler instead of onNext.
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
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class WriteEmailCodeActivity extends BaseActivity {
    /**
     * Code input field: getInputCode reads the typed verification code from it.
     */
    @BindView(R.id.edit_safe_email)
    DeletableEditText mEditSafeEmail;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.txt_safe_email)
    TextView mTxtSafeEmail;

    /**
     * Set by setupActivityComponent; every request method reads the repository manager and error
     * handler from it, so it must be set before initData runs.
     */
    private AppComponent appComponent;
    /**
     * Address being bound, read from the "email" extra in initData and sent with each of the three
     * requests.
     */
    private String email;

    /**
     * Stores the second argument under the "email" extra that initData reads back.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, WriteEmailCodeActivity.class);
        intent.putExtra("email", phone);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_email_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The email must be read first, because the hint and the send request both use it.
        email = getIntent().getStringExtra("email");
        showEmailHint();
        //初始化发送验证码
        sendBindingCode();
    }

    @SuppressWarnings("unchecked")
    private void sendBindingCode() {
        // The third argument 1 is passed as is; the server's message is shown as a toast whether
        // or not sending succeeded.
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerApi.class)
                .sendBindingEmailCode(TelnemexApp.customerId, email, 1)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleSendResult((BaseJson<Object>) o);
                    }

                    public void handleSendResult(@NonNull BaseJson<Object> bean) {
                        showToast(bean.message);
                    }
                });
    }

    private void showEmailHint() {
        mTxtSafeEmail.setText("我们已将验证码发送至" + email + "中，30分钟之内有效");
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        final String code = getInputCode();
        verifyCode(code);
    }

    @SuppressWarnings("unchecked")
    private void verifyCode(final String code) {
        // A blank code stops here with a toast, and no request is made.
        if (checkCodeNotEmpty(code)) {
            appComponent
                    .repositoryManager()
                    .obtainRetrofitService(CustomerApi.class)
                    .checkCode(email, "1", code)
                    .compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleVerifyResult((BaseJson<Object>) o);
                        }

                        public void handleVerifyResult(@NonNull BaseJson<Object> result) {
                            // Binding happens only after the server accepts the code; a rejected
                            // code shows the server message and leaves the screen open for another
                            // try.
                            if (result.isSuccess()) {
                                bindEmail(code);
                            } else {
                                showToast(result.message);
                            }
                        }
                    });
        }
    }

    @SuppressWarnings("unchecked")
    public void bindEmail(String code) {
        appComponent.repositoryManager()
                .obtainRetrofitService(AccountApi.class)
                .addSafeMail(TelnemexApp.customerId, 1, code, email)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleBindResult((BaseJson<Object>) o);
                    }

                    public void handleBindResult(@NonNull BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            showToast("绑定成功！");
                            // The cached user, if present, takes the new address and is saved, and
                            // subscribers to "on_refresh_accountsafe" receive true so they can
                            // refresh.
                            if (TelnemexApp.userBean != null) {
                                TelnemexApp.userBean.email = email;
                                TelnemexApp.saveUser();
                            }
                            EventBus.getDefault().post(true, "on_refresh_accountsafe");
                        } else if (result.code == -2) {
                            showToast(result.message);
                        } else {
                            showToast(result.message);
                        }
                        // The screen closes after any server response, success or not; a failed
                        // request goes to the error handler instead, and the screen stays open.
                        finish();
                    }
                });
    }

    private boolean checkCodeNotEmpty(String code) {
        boolean success = true;
        // Because getInputCode trims, an all-space entry becomes empty and is rejected here with a
        // prompt to enter the code.
        if (DateTextUtils.isBlank(code)) {
            success = false;
            showToast("请输入验证码");
        }
        return success;
    }

    private String getInputCode() {
        return mEditSafeEmail.getText().toString().trim();
    }

}
