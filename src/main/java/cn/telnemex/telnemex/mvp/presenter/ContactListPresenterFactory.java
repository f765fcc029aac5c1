/*
 * Creates ContactListPresenter objects from IdleContract model and view providers, plus providers
 * for the RxErrorHandler, Application, ImageLoader and AppManager. Every request, through get or
 * createPresenter, reads each provider once and builds a new presenter, since the factory keeps no
 * presenter of its own.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.IdleContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactListPresenterFactory implements Factory {
    /**
     * The model and view providers supply the contract types that the presenter's first two
     * constructor parameters take.
     */
    private final Provider<IdleContract.IdleModel> modelProvider;
    private final Provider<IdleContract.IdleView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ContactListPresenterFactory(Provider<IdleContract.IdleModel> modelProvider, Provider<IdleContract.IdleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Delegates so that code using the raw Factory type and direct callers of createPresenter
     * share one construction path.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Provider values are fetched anew on each call, in constructor order: model, view, error
     * handler, application, image loader, app manager.
     */
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point; it passes its arguments to the constructor in the same positions.
     */
    public static Factory<ContactListPresenter> create(Provider<IdleContract.IdleModel> modelProvider, Provider<IdleContract.IdleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ContactListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
