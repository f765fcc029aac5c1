/*
 * Presenter for a specialist's home page that sends four kinds of requests through the injected
 * model, each carrying the customer id held in TelnemexApp.customerId. Every request is composed
 * with RxTransformers.ioToMain() and consumed by an ErrorHandleSubscriber, so stream errors go to
 * the injected RxErrorHandler. Each received BaseJson is checked with isSuccess() and turned into
 * view calls. Only the home page load hands data back to the view; the other calls show a message,
 * close the screen or ignore the reply.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.SpecHomePageContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SpecialistHomePagePresenter extends BasePresenter<SpecHomePageContract.SpecHomePageModel, SpecHomePageContract.SpecHomePageView> {
    /**
     * Given to every ErrorHandleSubscriber below; the other three injected references are only
     * stored here and then released in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Dagger constructor injection; model and view go to BasePresenter and are used below as
     * mModel and mRootView.
     */
    @Inject
    public SpecialistHomePagePresenter(SpecHomePageContract.SpecHomePageModel model, SpecHomePageContract.SpecHomePageView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls super first, then drops the injected references so none are held after the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Fetches the page for specialistId; on success the data goes to showHomePage, otherwise the
     * server message is shown.
     */
    public void loadHomePage(String specialistId) {
        mModel.fetchSpecHomePage(specialistId, TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    // The subscriber is raw, so each item arrives as Object and is cast to the
                    // expected BaseJson type before handle runs.
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<SpecHomePageBean>) response);
                    }

                    public void handle(@NonNull BaseJson<SpecHomePageBean> response) {
                        if (response.isSuccess()) {
                            showHomePage(response.data);
                        } else {
                            mRootView.showMessage(response.message);
                        }
                    }
                });
    }

    /**
     * The null check on mRootView means a reply arriving with no view attached is dropped instead
     * of throwing.
     */
    private void showHomePage(SpecHomePageBean specHomePageBean) {
        if (mRootView != null) {
            mRootView.showSpecHomePage2(specHomePageBean);
        }
    }

    /**
     * Sends querySpecPage with the given type and a fixed last argument of 0; only a failed reply
     * is surfaced, as a message, and success is silent.
     */
    public void submitAction(String specialistId, int type) {
        mModel.querySpecPage(TelnemexApp.customerId, specialistId, type, 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    public void handle(@NonNull BaseJson<Object> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.message);
                        }
                    }
                });
    }

    /**
     * Records a visit; the reply body is ignored, so only stream errors, through errorHandler,
     * have any effect.
     */
    public void recordVisit(String specialistId) {
        mModel.recordVisit(TelnemexApp.customerId, specialistId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    public void handle(@NonNull BaseJson<Object> response) {

                    }
                });
    }

    /**
     * Calls querySpecList with two zero arguments; the server message is always toasted, and the
     * screen closes through killMyself only when isSuccess() is true.
     */
    public void deleteAndClose(String specialistId) {
        mModel.querySpecList(TelnemexApp.customerId, specialistId, 0, 0)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handle((BaseJson<Object>) response);
                    }

                    public void handle(@NonNull BaseJson<Object> response) {
                        mRootView.showToast(response.message);
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });

    }

}
