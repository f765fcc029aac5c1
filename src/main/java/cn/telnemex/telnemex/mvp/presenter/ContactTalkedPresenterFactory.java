/*
 * Builds ContactTalkedPresenter objects from CustomerListAltContract model and view providers,
 * plus the RxErrorHandler, Application, ImageLoader and AppManager providers. get delegates to
 * createPresenter, which reads each of the six providers once and constructs a new presenter.
 * Repeated requests therefore never share a presenter built by this factory.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.CustomerListAltContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactTalkedPresenterFactory implements Factory {
    /**
     * The model and view providers are typed by CustomerListAltContract, matching the presenter's
     * first two constructor parameters.
     */
    private final Provider<CustomerListAltContract.CustomerListAltModel> modelProvider;
    private final Provider<CustomerListAltContract.CustomerListAltView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ContactTalkedPresenterFactory(Provider<CustomerListAltContract.CustomerListAltModel> modelProvider, Provider<CustomerListAltContract.CustomerListAltView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Part of Dagger's Factory interface, implemented here as the raw type, hence the Object
     * return.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Provider order follows the constructor: model, view, error handler, application, image
     * loader, app manager. The values pass straight through.
     */
    public ContactTalkedPresenter createPresenter() {
        return new ContactTalkedPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point that returns the factory as Factory<ContactTalkedPresenter>; it passes
     * its arguments on by position.
     */
    public static Factory<ContactTalkedPresenter> create(Provider<CustomerListAltContract.CustomerListAltModel> modelProvider, Provider<CustomerListAltContract.CustomerListAltView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ContactTalkedPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
