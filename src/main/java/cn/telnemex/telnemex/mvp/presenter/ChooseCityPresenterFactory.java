/*
 * Creates ChooseCityPresenter objects from DefaultContract model and view providers, plus the
 * RxErrorHandler, Application, ImageLoader and AppManager providers. get delegates to
 * createPresenter, which reads all six providers and calls the presenter constructor, so each
 * request gets a new presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.DefaultContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseCityPresenterFactory implements Factory {
    /**
     * The providers are held only so that createPresenter can read them; the constructor looks
     * nothing up.
     */
    private final Provider<DefaultContract.DefaultModel> modelProvider;
    private final Provider<DefaultContract.DefaultView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChooseCityPresenterFactory(Provider<DefaultContract.DefaultModel> modelProvider, Provider<DefaultContract.DefaultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Meets Dagger's Factory interface by delegating, so code that holds the raw Factory and code
     * that calls createPresenter get the same result.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Each call reads the model, view, error handler, application, image loader and app manager
     * providers, in that order.
     */
    public ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Callers use this static method. Its parameter order must match the constructor's, because
     * the arguments are passed on by position.
     */
    public static Factory<ChooseCityPresenter> create(Provider<DefaultContract.DefaultModel> modelProvider, Provider<DefaultContract.DefaultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ChooseCityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
