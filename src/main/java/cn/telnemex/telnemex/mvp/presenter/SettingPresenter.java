/*
 * Logs the current customer out by sending the customer id through the model's submitReport call,
 * then, on any answer from the server, clears the local session and closes the screen.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.im.IMUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.ReportContract.ReportModel2;
import cn.telnemex.telnemex.mvp.contract.ReportContract.ReportView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SettingPresenter extends BasePresenter<ReportModel2, ReportView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SettingPresenter(ReportModel2 model, ReportView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops the injected handler and shared references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void logout() {
        // Local logout runs only in onNext; if the request itself fails, ErrorHandleSubscriber
        // handles the error and the local session stays as it was.
        mModel.submitReport(TelnemexApp.customerId)
                .compose(RxTransformers.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object stringBaseJson) {
                        onLogoutResult((BaseJson<Object>) stringBaseJson);
                    }

                    // The result is not checked, so an unsuccessful server response still logs out
                    // locally. The IM session is cleared before the app session, and the false
                    // "logout" event is posted after the screen is closed.
                    void onLogoutResult(@NonNull BaseJson<Object> result) {
                        IMUtils.logout2();
                        TelnemexApp.logout();
                        mRootView.killMyself();
                        EventBus.getDefault().post(false, "logout");
                    }
                });
    }
}
