/*
 * Supplies CheckFeedbackPresenter instances to Dagger from six stored providers: a CheckFeed model
 * and view, the RxErrorHandler, the Application, the ImageLoader and the AppManager. Nothing is
 * cached, so every get or createPresenter call asks each provider again and constructs a new
 * presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.CheckFeedContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckFeedbackPresenterFactory implements Factory {
    /**
     * Providers are kept untouched until a presenter is requested, so their values are fetched
     * once for each presenter built.
     */
    private final Provider<CheckFeedContract.CheckFeedModel> modelProvider;
    private final Provider<CheckFeedContract.CheckFeedView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CheckFeedbackPresenterFactory(Provider<CheckFeedContract.CheckFeedModel> modelProvider, Provider<CheckFeedContract.CheckFeedView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * This overrides the raw Factory method, which returns Object. It passes straight to
     * createPresenter, so there is only one construction path.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads the six providers from left to right in the constructor's parameter order and hands
     * the results straight to the presenter.
     */
    public CheckFeedbackPresenter createPresenter() {
        return new CheckFeedbackPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point that returns the new factory typed as Factory<CheckFeedbackPresenter>,
     * taking arguments in the constructor's order.
     */
    public static Factory<CheckFeedbackPresenter> create(Provider<CheckFeedContract.CheckFeedModel> modelProvider, Provider<CheckFeedContract.CheckFeedView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CheckFeedbackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
