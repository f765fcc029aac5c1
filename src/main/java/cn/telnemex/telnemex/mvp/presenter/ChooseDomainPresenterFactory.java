/*
 * Produces ChooseDomainPresenter instances, wired with a MarkerContract model and view plus the
 * RxErrorHandler, Application, ImageLoader and AppManager. The static create method builds the
 * factory. Each later get call runs createPresenter, which takes one value from every provider and
 * builds a new presenter with no caching.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.MarkerContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseDomainPresenterFactory implements Factory {
    /**
     * All six providers are final and are set once, in the constructor.
     */
    private final Provider<MarkerContract.MarkerModel> modelProvider;
    private final Provider<MarkerContract.MarkerView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChooseDomainPresenterFactory(Provider<MarkerContract.MarkerModel> modelProvider, Provider<MarkerContract.MarkerView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type; delegating keeps a single
     * place that builds the presenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Provider lookups happen here rather than earlier, so any exception a provider throws shows
     * up at the first presenter request.
     */
    public ChooseDomainPresenter createPresenter() {
        return new ChooseDomainPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Passes its six arguments to the constructor by position, so their order matters.
     */
    public static Factory<ChooseDomainPresenter> create(Provider<MarkerContract.MarkerModel> modelProvider, Provider<MarkerContract.MarkerView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ChooseDomainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
