/*
 * Screen for setting a first password or changing an existing one. The boolean extra "is_set_psw",
 * read in initData, picks the mode. In set mode the old-password field is hidden and not checked.
 * On confirm, the trimmed inputs pass through validateInputs. Then one AccountApi call is made
 * with MD5-encoded passwords, switched from io to main. Either way the server message is toasted
 * and the screen closes.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.annotations.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {
    /**
     * True when setting a first password rather than changing one; fixed once initData runs.
     */
    private boolean isSetPassword;
    @BindView(R.id.act_modify_pwd_oldpwd)
    DeletableEditText mActModifyPwdOldpwd;
    @BindView(R.id.act_modify_pwd_newpwd)
    DeletableEditText mActModifyPwdNewpwd;
    @BindView(R.id.act_modify_pwd_newpwd_again)
    DeletableEditText mActModifyPwdNewpwdAgain;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default is false, so a plain intent opens change mode with the old-password field
        // visible.
        isSetPassword = getIntent().getBooleanExtra("is_set_psw", false);
        onSubmitStart();
    }

    private void onSubmitStart() {
        mActModifyPwdOldpwd.setVisibility(isSetPassword ? View.GONE : View.VISIBLE);
    }

    public static void start(Context context, boolean isSetPassword) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        intent.putExtra("is_set_psw", isSetPassword);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        submitPasswordChange(getOldPwd(), getNewPwd(), getConfirmPwd());
    }

    /**
     *
     * @return 新密码
     */
    private String getNewPwd() {
        return mActModifyPwdNewpwd.getText().toString().trim();
    }

    /**
     *
     * @return 再次输入新密码
     */
    private String getConfirmPwd() {
        return mActModifyPwdNewpwdAgain.getText().toString().trim();
    }

    /**
     *
     * @return 旧密码
     */
    private String getOldPwd() {
        return mActModifyPwdOldpwd.getText().toString().trim();
    }

    private void submitPasswordChange(String oldPsw, String newPsw, String newPswAgain) {
        if (validateInputs(oldPsw, newPsw, newPswAgain)) {
            if (isSetPassword) {
                // Set mode identifies the account by TelnemexApp.customerId and sends only the new
                // password's MD5.
                appComponent.repositoryManager().obtainRetrofitService(AccountApi.class)
                        .setNewPassword(TelnemexApp.customerId, ArmsUtils.encodeToMD5(newPsw))
                        .compose(RxTransformers.ioToMain())
                        .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(@NonNull BaseJson<Object> baseJson) {
                                // Only a successful reply marks the saved user as having a
                                // password and tells the account-safety screen to refresh. The
                                // toast and finish run even on failure.
                                if (baseJson.isSuccess()){
                                    TelnemexApp.userBean.password = 1;
                                    TelnemexApp.saveUser();
                                    EventBus.getDefault().post(true, "on_refresh_accountsafe");
                                }
                                showToast(baseJson.message);
                                finish();
                            }
                        });
            } else {
                // Change mode sends the account's mobile number with both old and new passwords
                // MD5-encoded; the screen closes after any reply that reaches onNext.
                appComponent.repositoryManager().obtainRetrofitService(AccountApi.class)
                        .changePassword(TelnemexApp.userBean.mobile, ArmsUtils.encodeToMD5(oldPsw), ArmsUtils.encodeToMD5(newPsw))
                        .compose(RxTransformers.ioToMain())
                        .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(appComponent.rxErrorHandler()) {

                            @Override
                            public void onNext(@NonNull BaseJson<Object> stringBaseJson) {
                                showToast(stringBaseJson.message);
                                finish();
                            }
                        });
            }
        }
    }

    /**
     * Checks run in order and only the first failure is toasted; returns true only when every
     * check passes. For example, "abc12" fails on length, "abcdef" fails on the letter-and-digit
     * rule, and "abc123" passes.
     */
    private boolean validateInputs(String oldPsw, String newPsw, String newPswAgain) {
        if (!isSetPassword && DateTextUtils.isBlank(oldPsw)) {
            showToast("请输入旧密码");
        } else if (DateTextUtils.isBlank(newPsw)) {
            showToast("请输入新密码");
        } else if (DateTextUtils.isBlank(newPswAgain)) {
            showToast("请再次输入新密码");
        } else if (!newPsw.equals(newPswAgain)) {
            showToast("两次输入密码不一致");
        } else if (newPsw.length() < 6) {
            showToast("密码必须大于6位");
        } else if (isAlphaNumeric(newPsw)) {
            return true;
        } else {
            showToast("密码必须为字母和数字的组合");
        }
        return false;
    }

    /**
     * True when the string has at least one ASCII letter (p1 must match the whole string, which .*
     * allows) and at least one digit (found anywhere by find). Characters of other kinds are not
     * rejected.
     */
    private boolean isAlphaNumeric(String str) {
        Pattern p1 = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m1 = p1.matcher(str);
        Pattern p2 = Pattern.compile("[0-9]");
        Matcher m2 = p2.matcher(str);
        return m1.matches() && m2.find();
    }
}
