/*
 * Binds a PlainContract model and view to the injected collaborators and defines no requests of
 * its own. The only behaviour is onDestroy, which runs the base teardown and then clears the four
 * stored references.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.PlainContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PersonalDataPresenter extends BasePresenter<PlainContract.PlainModel, PlainContract.PlainView> {

    /**
     * Created by injection with one instance per activity scope; the model and view go to
     * BasePresenter.
     */
    @Inject
    public PersonalDataPresenter(PlainContract.PlainModel model, PlainContract.PlainView rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    /**
     * The base teardown runs first, and then the fields are nulled so the presenter stops
     * referencing the application and its helpers.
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
