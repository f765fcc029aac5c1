/*
 * Builds CommentDetailPresenter objects from DynamicReplyContract model and view providers,
 * together with the RxErrorHandler, Application, ImageLoader and AppManager providers. The factory
 * only stores the providers and builds nothing up front. Each get or createPresenter call reads
 * all six and creates a separate presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.DynamicReplyContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentDetailPresenterFactory implements Factory {
    /**
     * Stored as given; the factory reads them nowhere except in createPresenter.
     */
    private final Provider<DynamicReplyContract.DynamicReplyModel> modelProvider;
    private final Provider<DynamicReplyContract.DynamicReplyView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CommentDetailPresenterFactory(Provider<DynamicReplyContract.DynamicReplyModel> modelProvider, Provider<DynamicReplyContract.DynamicReplyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Dagger's Factory entry point. Because it delegates, any change to how the presenter is built
     * belongs in createPresenter alone.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads the providers in parameter order, model first and app manager last, and passes the
     * values directly to the presenter constructor.
     */
    public CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper that returns the factory typed for CommentDetailPresenter; it performs no
     * checks on the providers it receives.
     */
    public static Factory<CommentDetailPresenter> create(Provider<DynamicReplyContract.DynamicReplyModel> modelProvider, Provider<DynamicReplyContract.DynamicReplyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CommentDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
