/*
 * Hands a SentinelContract2 model and view to BasePresenter and keeps the injected error handler,
 * application, image loader and app manager, which onDestroy clears. The presenter runs no
 * queries.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SentinelContract2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 专家-数据统计
 */
@ActivityScope
public class SpecialistDataStatisticsPresenter extends BasePresenter<SentinelContract2.SentinelModel, SentinelContract2.SentinelView> {

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Injected within the activity scope; BasePresenter receives the model and view, and the
     * remaining four are kept here.
     */
    @Inject
    public SpecialistDataStatisticsPresenter(
            SentinelContract2.SentinelModel statisticsModel, SentinelContract2.SentinelView statisticsView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(statisticsModel, statisticsView);
        this.errorHandler = rxErrorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown comes first; the four references are then nulled so the presenter no
        // longer holds the application or app manager.
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
