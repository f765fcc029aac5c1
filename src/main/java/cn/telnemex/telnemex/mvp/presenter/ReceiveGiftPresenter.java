/*
 * Presenter for a screen built on the empty-content contract; it only keeps its injected
 * dependencies and drops them on destroy, with no request or view logic of its own.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.EmptyContentContract.EmptyContentModel;
import cn.telnemex.telnemex.mvp.contract.EmptyContentContract.EmptyContentView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger's activity scope gives one instance per activity component.
 */
@ActivityScope
public class ReceiveGiftPresenter extends BasePresenter<EmptyContentModel, EmptyContentView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ReceiveGiftPresenter(EmptyContentModel model, EmptyContentView rootView,
                                RxErrorHandler handler, Application application,
                                ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the references are cleared so the presenter no
        // longer holds the application or the helpers after its screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
