/*
 * Passes a StubContract2 model and view to BasePresenter and holds the injected error handler,
 * application, image loader and app manager until onDestroy clears them. No data is loaded here.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.StubContract2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 资质证书展示
 */
@ActivityScope
public class SpecialistCredentialsPresenter
        extends BasePresenter<StubContract2.StubModel, StubContract2.StubView> {

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Created by the injector in the activity scope; the model and view go to the base class and
     * the other four are stored.
     */
    @Inject
    public SpecialistCredentialsPresenter(
            StubContract2.StubModel credentialsModel, StubContract2.StubView credentialsView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(credentialsModel, credentialsView);
        this.errorHandler = rxErrorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, then the four references are dropped so the activity's
        // lifetime bounds them.
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
