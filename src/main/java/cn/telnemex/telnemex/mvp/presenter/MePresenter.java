/*
 * Fetches the signed-in customer's profile and hands it to the view, then keeps the cached user's
 * specialist flag in step with it. fetchMyInfo sends the request for TelnemexApp.customerId and
 * routes errors to the injected error handler. Its subscriber passes the data of each successful
 * response to showMyInfo. showMyInfo shows the bean and may update TelnemexApp.userBean, save it
 * and post an event. onDestroy releases the injected references after the base teardown.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.FindMyInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FindMyInfoBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MePresenter extends BasePresenter<FindMyInfoContract.FindMyInfoModel, FindMyInfoContract.FindMyInfoView> {

    /**
     * The model and rootView go to BasePresenter, which exposes them to this class as mModel and
     * mRootView.
     */
    @Inject
    public MePresenter(FindMyInfoContract.FindMyInfoModel model, FindMyInfoContract.FindMyInfoView rootView,
                       RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Every ErrorHandleSubscriber created here receives errorHandler, and all four fields are
     * cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The base teardown runs first; the injected references are nulled afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads the profile of TelnemexApp.customerId. Network work runs off the main thread and
     * results arrive on it. A failed response is dropped silently, and errors go to errorHandler.
     */
    public void fetchMyInfo() {
        mModel.fetchFindMyInfo(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    // The subscriber is raw-typed, so each emission arrives as Object and is cast;
                    // a body of any other type would throw ClassCastException here.
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleMyInfo((BaseJson<FindMyInfoBean>) baseJson);
                    }

                    public void handleMyInfo(@NonNull BaseJson<FindMyInfoBean> json) {
                        if (json.isSuccess()) {

                            showMyInfo(json.data);
                        }
                    }
                });
    }

    private void showMyInfo(FindMyInfoBean bean) {
        // The response can arrive after the view has detached, so the null check guards both the
        // display and the flag sync.
        if (mRootView != null) {
            mRootView.showFindMyInfo(bean);

            // Example: a bean flag of 1 with a stored flag of "0" or null triggers the sync, while
            // a stored "1" skips it. Calling "1".equals keeps a null stored flag from throwing.
            if (TelnemexApp.userBean != null && bean != null && bean.specialistFlag == 1
                    && !"1".equals(TelnemexApp.userBean.specialistFlag)) {//更新专家状态
                // Subscribers of the on_refresh_orderset tag receive true, and they get it before
                // the cached flag changes.
                EventBus.getDefault().post(true, "on_refresh_orderset");
                // The int flag is stored as a string (1 becomes "1"), which matches the comparison
                // above, so the next response skips this block.
                TelnemexApp.userBean.specialistFlag = bean.specialistFlag + "";
                TelnemexApp.saveUser();
            }
        }
    }
}
