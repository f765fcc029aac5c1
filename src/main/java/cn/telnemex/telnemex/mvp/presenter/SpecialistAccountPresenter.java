/*
 * Holds the injected error handler, application, image loader and app manager for a
 * ReservedContract model and view, and drops them when destroyed. The model and view go to
 * BasePresenter; no requests are made here.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ReservedContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 专家出账
 */
@ActivityScope
public class SpecialistAccountPresenter extends BasePresenter<ReservedContract.ReservedModel, ReservedContract.ReservedView> {

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Built by dependency injection within the activity scope; the model and view are passed to
     * the base presenter.
     */
    @Inject
    public SpecialistAccountPresenter(
            ReservedContract.ReservedModel reservedModel, ReservedContract.ReservedView reservedView,
            RxErrorHandler rxErrorHandler, Application application,
            ImageLoader imageLoader, AppManager appManager) {
        super(reservedModel, reservedView);
        this.errorHandler = rxErrorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four references are cleared so the presenter no
        // longer holds the application or app manager.
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
