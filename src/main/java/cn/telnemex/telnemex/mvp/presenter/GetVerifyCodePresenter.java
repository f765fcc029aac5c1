/*
 * Handles a two-step verification-code flow. sendVerifyCode asks the server to send a code for a
 * phone number, and checkVerifyCode submits the code the user typed. Each call wraps the model's
 * request in a loading transformer on the view and reports through an ErrorHandleSubscriber. A
 * successful check moves on to SetPswActivity, forwarding the code, phone and checkType, and then
 * closes this screen.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.ModifyContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.activity.login.SetPswActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GetVerifyCodePresenter extends BasePresenter<ModifyContract.ModifyModel, ModifyContract.ModifyView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public GetVerifyCodePresenter(ModifyContract.ModifyModel model, ModifyContract.ModifyView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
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

    //获取验证码
    public void sendVerifyCode(String phone, int codeType) {
        // codeType is sent as a string, so 2 becomes "2". This request uses observableLoading,
        // while checkVerifyCode uses applyLoading.
        mModel.modifyPassword(phone, "" + codeType)
                .compose(RxTransformers.observableLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onCodeResult((BaseJson<Object>) o);
                    }

                    public void onCodeResult(@NonNull BaseJson<Object> result) {
                        // On success the view is notified before the toast. On failure the
                        // server's result code is appended to the message.
                        if (result.isSuccess()) {
                            mRootView.onModifySuccess();
                            mRootView.showMessage("获取验证码成功");
                        } else {
                            mRootView.showMessage("获取验证码失败" + result.code);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only delegates to the base handler, so the view gets no extra callback
                        // when the request fails.
                        super.onError(t);
                    }
                });
    }

    //校验验证码
    public void checkVerifyCode(String code, String phone, int checkType, int codeType) {
        // The account value sent to the server comes from the view's input field, not from phone.
        // phone is only forwarded to the next screen.
        mModel.modifyInfo(mRootView.getInputText(), "" + codeType, code)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onCheckResult((BaseJson<Object>) o);
                    }

                    public void onCheckResult(@NonNull BaseJson<Object> result) {
                        // Order matters here. The view is notified first, then SetPswActivity is
                        // started while this activity is still alive, and only after that does
                        // killMyself close this screen.
                        if (result.isSuccess()) {
                            mRootView.onModifyFailed();
                            SetPswActivity.start(mRootView.getActivity(), mRootView.getInputText(), code, phone, checkType);
                            mRootView.killMyself();
                        } else {
                            // On failure the screen stays open and shows the server's message.
                            mRootView.showMessage(result.message);
                        }
                    }
                });
    }
}
