/*
 * Gives a PlaceholderContract2 model and view to BasePresenter and keeps the injected error
 * handler, application, image loader and app manager until onDestroy clears them. It issues no
 * requests of its own.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 专家基本信息展示
 */
@ActivityScope
public class SpecialistBasicInfoPresenter extends BasePresenter<PlaceholderContract2.PlaceholderModel, PlaceholderContract2.PlaceholderView> {

    private RxErrorHandler errorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The injector supplies all six arguments within the activity scope; only the model and view
     * reach the base class.
     */
    @Inject
    public SpecialistBasicInfoPresenter(PlaceholderContract2.PlaceholderModel basicInfoModel, PlaceholderContract2.PlaceholderView basicInfoView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(basicInfoModel, basicInfoView);
        this.errorHandler = rxErrorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the four stored references are set to null, so nothing here
        // outlives the activity.
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
