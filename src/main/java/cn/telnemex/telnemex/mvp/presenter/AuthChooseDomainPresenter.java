/*
 * Presenter with no request methods of its own: it only receives the base model and view plus
 * injected helpers, and drops the helpers on destroy.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.BaseContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AuthChooseDomainPresenter extends BasePresenter<BaseContract.BaseModel2, BaseContract.BaseView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The model and view go to BasePresenter; the other four arguments are only stored.
     */
    @Inject
    public AuthChooseDomainPresenter(BaseContract.BaseModel2 model, BaseContract.BaseView view,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Releases the stored references after the base teardown.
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
