/*
 * Holds the injected model, view, error handler, application, image loader and app manager, and
 * clears the last four in onDestroy. It defines no requests, so any behaviour comes from
 * BasePresenter or the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EditSpecialistDataPresenter extends BasePresenter<EditSpecialistDataContract.EditSpecialistDataModel, EditSpecialistDataContract.EditSpecialistDataView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Dagger builds it through this constructor; the model and view go to BasePresenter, which
     * exposes them as mModel and mRootView.
     */
    @Inject
    public EditSpecialistDataPresenter(EditSpecialistDataContract.EditSpecialistDataModel model, EditSpecialistDataContract.EditSpecialistDataView view,
                                       RxErrorHandler errorHandler,
                                       Application application,
                                       ImageLoader imageLoader,
                                       AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }



    /**
     * Clears only the fields this class owns, after the base teardown.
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
