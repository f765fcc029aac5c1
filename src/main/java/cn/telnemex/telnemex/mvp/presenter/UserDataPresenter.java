/*
 * Presenter that loads a user's profile. loadUserInfo asks the model for the data of
 * TelnemexApp.customerId, composes the stream with RxTransformers.ioToMain() and handles it with
 * an ErrorHandleSubscriber, so stream errors go to the injected RxErrorHandler. A successful
 * BaseJson passes its data to the view; otherwise its message is shown.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.UserInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserInfoBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserDataPresenter extends BasePresenter<UserInfoContract.UserInfoModel, UserInfoContract.UserInfoView> {
    /**
     * errorHandler feeds the subscriber in loadUserInfo; the other references are only stored and
     * later released.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public UserDataPresenter(UserInfoContract.UserInfoModel model, UserInfoContract.UserInfoView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void loadUserInfo() {
        mModel.fetchUserInfo(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        // Casts the raw subscriber's Object item to BaseJson<UserInfoBean>;
                        // isSuccess() then picks showUserInfo with the data or showMessage with
                        // the server message.
                        handle((BaseJson<UserInfoBean>) response);
                    }

                    public void handle(@NonNull BaseJson<UserInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showUserInfo(response.data);
                        } else {
                            mRootView.showMessage(response.message);
                        }
                    }
                });
    }

}
