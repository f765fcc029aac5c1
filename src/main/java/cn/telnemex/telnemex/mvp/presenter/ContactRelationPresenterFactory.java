/*
 * Supplies ContactRelationPresenter instances from ContactContract model and view providers and
 * the RxErrorHandler, Application, ImageLoader and AppManager providers. The factory holds those
 * six providers. Each get or createPresenter call reads every provider once and builds a new
 * presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.ContactContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactRelationPresenterFactory implements Factory {
    /**
     * The providers are only held here; their values are read when a presenter is created.
     */
    private final Provider<ContactContract.ContactModel> modelProvider;
    private final Provider<ContactContract.ContactView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ContactRelationPresenterFactory(Provider<ContactContract.ContactModel> modelProvider, Provider<ContactContract.ContactView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Overrides the raw Factory method and delegates, so both routes build presenters the same
     * way.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads the providers in the constructor's parameter order and passes whatever they return to
     * the presenter unchecked.
     */
    public ContactRelationPresenter createPresenter() {
        return new ContactRelationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation point. Its parameter order must match the constructor's, because the
     * arguments are passed on by position.
     */
    public static Factory<ContactRelationPresenter> create(Provider<ContactContract.ContactModel> modelProvider, Provider<ContactContract.ContactView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ContactRelationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
