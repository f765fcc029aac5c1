/*
 * Supplies ConversationPresenter instances to Dagger from six providers: the chat model, the
 * ChatView2 view, the error handler, the application, the image loader and the app manager. It
 * resolves them only when a presenter is requested. Every request runs createPresenter, which
 * builds a brand-new presenter, and this factory caches nothing itself.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConversationPresenterFactory implements dagger.internal.Factory<ConversationPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.ChatContract.ChatModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.ChatContract.ChatView2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so construction succeeds even if a provider
   * is not ready yet. A null provider fails later, inside createPresenter.
   */
  public ConversationPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.ChatContract.ChatModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.ChatContract.ChatView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ConversationPresenter get() {
    return createPresenter();
  }

  public ConversationPresenter createPresenter() {
    // Calls get once on each provider per presenter, left to right in argument order. Whether two
    // presenters share a model or view depends on what those providers return.
    return new ConversationPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static dagger.internal.Factory<ConversationPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.ChatContract.ChatModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.ChatContract.ChatView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConversationPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
