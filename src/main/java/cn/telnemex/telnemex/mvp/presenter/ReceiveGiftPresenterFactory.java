/*
 * Builds ReceiveGiftPresenter objects for Dagger, combining an EmptyContent model and view with an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor records the
 * six providers and resolves none of them. Each get call asks every provider for a value and
 * constructs a fresh presenter from the six results. Any sharing of those values across presenters
 * comes from the providers themselves.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.EmptyContentContract.EmptyContentModel;
import cn.telnemex.telnemex.mvp.contract.EmptyContentContract.EmptyContentView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class ReceiveGiftPresenterFactory implements Factory<ReceiveGiftPresenter> {
  /**
   * Read only within get, so its value is obtained again for every presenter created.
   */
  private final Provider<EmptyContentModel> modelProvider;
  private final Provider<EmptyContentView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ReceiveGiftPresenterFactory(
      Provider<EmptyContentModel> modelProvider,
      Provider<EmptyContentView> viewProvider,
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

  /**
   * Calling twice gives two separate ReceiveGiftPresenter objects. The provider calls must keep
   * the presenter constructor's parameter order, or the call will not compile.
   */
  @Override
  public ReceiveGiftPresenter get() {
    return new ReceiveGiftPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. Nothing is checked, so a null provider is only detected
   * when get dereferences it.
   */
  public static Factory<ReceiveGiftPresenter> create(
      Provider<EmptyContentModel> modelProvider,
      Provider<EmptyContentView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReceiveGiftPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
