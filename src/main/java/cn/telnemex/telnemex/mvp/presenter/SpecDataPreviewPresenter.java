/*
 * Holds the injected model, view, error handler and application services for its screen without
 * issuing any requests; its only behaviour beyond the base class is releasing those references.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SentinelContract.SentinelModel;
import cn.telnemex.telnemex.mvp.contract.SentinelContract.SentinelView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SpecDataPreviewPresenter extends BasePresenter<SentinelModel, SentinelView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * All collaborators come from injection within the activity scope; the constructor only stores
     * them.
     */
    @Inject
    public SpecDataPreviewPresenter(SentinelModel model, SentinelView rootView, RxErrorHandler handler, Application application,
                                    ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * After the base teardown the four references are set to null and cannot be used afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
