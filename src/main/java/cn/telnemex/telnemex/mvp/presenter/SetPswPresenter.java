/*
 * Handles the password step of registration and the password reset flow, and both pass the same
 * local checks before any request is made. Passwords are MD5-encoded with ArmsUtils before they
 * reach the model, so the raw text is never passed on. A successful registration sets the global
 * customer id, logs the user in, broadcasts a login event and opens the main screen on tab 3. A
 * successful reset only closes the screen.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.RegisterContract.RegisterModel2;
import cn.telnemex.telnemex.mvp.contract.RegisterContract.RegisterView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;

import io.reactivex.annotations.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SetPswPresenter extends BasePresenter<RegisterModel2, RegisterView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SetPswPresenter(RegisterModel2 model, RegisterView rootView, RxErrorHandler handler, Application application,
                           ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 注册
     */
    public void register(String phone, String password, String confirmPwd, String name, String email, String code) {
        // The request is skipped entirely when checkPasswords fails, and that method has already
        // shown the reason.
        if (checkPasswords(password, confirmPwd)) {
            // The phone, encoded password, code, name and email are sent along with fixed values
            // for the remaining arguments.
            mModel.registerStepTwo("", phone, ArmsUtils.encodeToMD5(password), code, "0", name, email, "", "")
                    .compose(RxTransformers.applyLoading(mRootView))
                    .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Object stringBaseJson) {
                            onRegisterResult((BaseJson<UserBean>) stringBaseJson);
                        }

                        void onRegisterResult(@NonNull BaseJson<UserBean> result) {
                            if (result.isSuccess()) {
                                // customerId is set before onLoginSuccess so the global id is
                                // already in place when TelnemexApp.login and the login event run.
                                TelnemexApp.customerId = result.data.customerId;
                                onLoginSuccess(result.data);
                            } else {
                                mRootView.showMessage(result.message);
                            }
                        }
                    });
        }
    }

    /**
     * Steps run in order: store the user, post true under the "login" tag, set the logged-in flag,
     * open MainActivity on tab 3, then close this screen.
     */
    private void onLoginSuccess(final UserBean userBean) {
        TelnemexApp.login(userBean);
        EventBus.getDefault().post(true, "login");
        TelnemexApp.loggedIn = true;
        MainActivity.startWithTab(mRootView.getActivity(), 3);
        mRootView.killMyself();
    }

    /**
     * Only the first password is checked for length and characters; the second only has to equal
     * it. For example, "abc12" fails on length, "abcdef" has no digit, and "abc123" with a
     * matching confirmation passes.
     */
    private boolean checkPasswords(String password1, String password2) {
        if (StringUtil.isEmpty(password1) || StringUtil.isEmpty(password2)) {
            mRootView.showMessage("请输入密码");
            return false;
        }
        if (password1.length() < 6) {
            mRootView.showMessage("密码必须大于6位");
            return false;
        } else if (!isAlphanumeric(password1)) {
            mRootView.showMessage("密码必须为字母和数字的组合");
            return false;
        }

        if (!password1.equals(password2)) {
            mRootView.showMessage("两次的密码不一致");
            return false;
        }

        return true;
    }

    /**
     * Requires at least one ASCII letter somewhere (matches over the whole string) and at least
     * one digit (find), and allows other characters too, so "ab12!!" passes.
     */
    private boolean isAlphanumeric(String password1) {
        Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m = p.matcher(password1);
        boolean letter = m.matches();
        p = Pattern.compile("[0-9]");
        m = p.matcher(password1);
        boolean number = m.find();
        return letter && number;
    }

    public void resetPassword(String phone, String password, String confirmPwd, String vcode) {
        if (checkPasswords(password, confirmPwd)) {
            // Reset goes through registerStepOne with the flag "2". The server message is shown on
            // both success and failure, and success also closes the screen.
            mModel.registerStepOne(phone, ArmsUtils.encodeToMD5(password), vcode, "2")
                    .compose(RxTransformers.applyLoading(mRootView))
                    .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Object stringBaseJson) {
                            onResetResult((BaseJson<UserBean>) stringBaseJson);
                        }

                        void onResetResult(@NonNull BaseJson<UserBean> result) {
                            if (result.isSuccess()) {
                                mRootView.killMyself();
                            }
                            mRootView.showMessage(result.message);
                        }
                    });
        }
    }
}
