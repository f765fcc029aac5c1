/*
 * Builds ChatListPresenter objects for Dagger from six stored providers: a LetterContract model
 * and view, the RxErrorHandler, the Application, the ImageLoader and the AppManager. The static
 * create method builds the factory. Both get and createPresenter lead to the same construction
 * step, and nothing is cached, so each call builds a new presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import cn.telnemex.telnemex.mvp.contract.LetterContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatListPresenterFactory implements Factory {
    /**
     * Each provider is stored as given and read only when a presenter is built, not when the
     * factory is constructed.
     */
    private final Provider<LetterContract.LetterModel> modelProvider;
    private final Provider<LetterContract.LetterView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChatListPresenterFactory(Provider<LetterContract.LetterModel> modelProvider, Provider<LetterContract.LetterView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Dagger's Factory contract calls this method, and it delegates so both entry points build
     * presenters the same way.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The provider calls run in the order of the constructor's arguments: model, view, error
     * handler, application, image loader, app manager.
     */
    public ChatListPresenter createPresenter() {
        return new ChatListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static Factory<ChatListPresenter> create(Provider<LetterContract.LetterModel> modelProvider, Provider<LetterContract.LetterView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ChatListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
