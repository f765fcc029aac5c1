/*
 * Fetches the share link for the current customer and passes it to the view. loadShareLink
 * composes the request with RxTransformers.ioToMain and shows the result only when the response
 * reports success. Request errors go to the injected RxErrorHandler, and a failed response is
 * dropped without a message.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.ShareLinkContract.ShareLinkModel;
import cn.telnemex.telnemex.mvp.contract.ShareLinkContract.ShareLinkView;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Dagger's activity scope gives one instance per activity component.
 */
@ActivityScope
public class RecommendPrizePresenter extends BasePresenter<ShareLinkModel, ShareLinkView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RecommendPrizePresenter(ShareLinkModel model, ShareLinkView rootView,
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
        // The injected references are cleared after the parent's onDestroy, so the presenter does
        // not hold them once its screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadShareLink() {
        mModel.fetchShareLink(TelnemexApp.customerId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {// 分享
                        // Each raw item is cast to BaseJson before handling; an item of another
                        // type would throw ClassCastException.
                        onShareLinkLoaded((BaseJson) o);
                    }

                    public void onShareLinkLoaded(@io.reactivex.annotations.NonNull BaseJson<ShareLinkBean> data) {
                        // There is no lifecycle binding and no failure message, so an unsuccessful
                        // response leaves the view unchanged.
                        if (data.isSuccess()) {
                            mRootView.showShareLink(data.data);
                        }
                    }
                });
    }
}
