/*
 * Runs a withdrawal flow against CapitalModel for TelnemexApp.customerId. fetchBoundMobile looks
 * up the bound phone and hands it to sendVerifyCode, which stores it in the mobile field and
 * requests a code. loadCapital separately fetches balance data for display. withdraw validates the
 * form and verifies the code against the stored mobile, and only on success calls submitWithdraw.
 * So sendVerifyCode must have run before withdraw, or the check uses a null mobile. A successful
 * cash-out opens the success screen, closes this one and posts an EventBus event so account info
 * is refreshed.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.CapitalContract.CapitalModel;
import cn.telnemex.telnemex.mvp.contract.CapitalContract.CapitalView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CapitalBean;
import cn.telnemex.telnemex.mvp.model.bean.CashOutBean;
import cn.telnemex.telnemex.mvp.model.bean.CheckMobileBean;
import cn.telnemex.telnemex.mvp.ui.activity.CashOutSuccessActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CashOutPresenter extends BasePresenter<CapitalModel, CapitalView> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Set only by sendVerifyCode and read by withdraw's verification call; null until a code has
     * been requested.
     */
    private String mobile;

    @Inject
    public CashOutPresenter(CapitalModel model, CapitalView rootView
            , RxErrorHandler handler, Application application, ImageLoader loader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The customer id is read from the global at call time, not cached.
     */
    public void fetchBoundMobile() {
        String customerId = cn.telnemex.telnemex.app.global.TelnemexApp.customerId;
        mModel.checkMobile(customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<CheckMobileBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<CheckMobileBean> json) {
                        // A failed lookup only calls beginLoading on the view and sends no code; a
                        // successful one forwards json.data.mobile straight to sendVerifyCode.
                        if (!json.isSuccess()) {
                            mRootView.beginLoading();
                        } else {
                            sendVerifyCode(json.data.mobile);
                        }
                    }
                });
    }

    /**
     * Public, so the view can also request a code for a number it supplies; either way the number
     * becomes the one withdraw verifies against.
     */
    public void sendVerifyCode(String mobile) {
        this.mobile = mobile;
        // The same "6" is passed to verifyCapital in withdraw, so requesting and verifying use
        // matching arguments.
        mModel.submitCapitalRequest(mobile, "6")
                .compose(RxTransformers.observableLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<Object> json) {
                        // On success the view's getActivity2 is called before the success message;
                        // on failure the server code is appended to the failure text.
                        if (json.isSuccess()) {
                            mRootView.getActivity2();
                            mRootView.showMessage("获取验证码成功");
                        } else {
                            mRootView.showMessage("获取验证码失败" + json.code);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadCapital() {
        String customerId = cn.telnemex.telnemex.app.global.TelnemexApp.customerId;
        mModel.fetchCapital(customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<CapitalBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<CapitalBean> json) {
                        // Either the server message or the capital data reaches the view, never
                        // both.
                        if (!json.isSuccess()) {
                            mRootView.showMessage(json.message);
                        } else {
                            mRootView.showCapital(json.data);
                        }
                    }
                });
    }

    public void withdraw(final int type, final String name, final String account, final String code, final String amount) {
        // Nothing is sent to the server unless every field passes validateWithdraw.
        if (validateWithdraw(name, account, code, amount)) {
            if (DateTextUtils.isBlank(code)) {
                mRootView.showToast("请输入验证码~");
            } else {
                // The code must verify against the stored mobile before cashOut runs; a failed
                // check shows the server message and submits nothing.
                mModel.verifyCapital(mobile, "6", code + "")
                        .compose(RxTransformers.applyLoading(mRootView))
                        .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(rxErrorHandler) {
                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull BaseJson<Object> json) {
                                if (json.isSuccess()) {
                                    submitWithdraw(type, name, account, code, amount);
                                } else {
                                    mRootView.showMessage(json.message);
                                }
                            }
                        });
            }
        }
    }

    /**
     * The verification code and type are sent again with the cash-out request itself.
     */
    private void submitWithdraw(int type, String name, String account, String code, String amount) {
        String customerId = cn.telnemex.telnemex.app.global.TelnemexApp.customerId;
        mModel.cashOut(customerId, name, account, code, amount, type)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<CashOutBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<CashOutBean> json) {
                        if (json.isSuccess()) {
                            // In order: start the success screen, end loading, finish this screen,
                            // then post true under "on_refresh_findmyinfo" for any subscriber.
                            CashOutSuccessActivity.start(mRootView.getActivity());
                            mRootView.endLoading();
                            mRootView.killMyself();
                            EventBus.getDefault().post(true, "on_refresh_findmyinfo");//提现后更新账户信息
                        } else {
                            mRootView.showToast(json.message);
                        }
                    }
                });
    }

    /**
     * Fields are checked in order and only the first failure is toasted. For example, amount "abc"
     * fails isNumber and shows the amount prompt, "5000" passes, and "5000.01" is rejected as over
     * the limit. parseDouble cannot throw here because isNumber has already accepted the string.
     */
    private boolean validateWithdraw(String name, String account, String code, String amount) {
        if (DateTextUtils.isBlank(name)) {
            mRootView.showToast("请输入真实姓名");
        } else if (DateTextUtils.isBlank(account)) {
            mRootView.showToast("请输入支付宝账号");
        } else if (DateTextUtils.isBlank(code)) {
            mRootView.showToast("请输入验证码");
        } else if (DateTextUtils.isBlank(amount) || !isNumber(amount)) {
            mRootView.showToast("请输入提现金额");
        } else if (Double.parseDouble(amount) > 5000) {
            mRootView.showToast("提现金额不能超过5000");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Accepts any string Double.parseDouble accepts, so "1e3" counts as the number 1000.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
