/*
 * Builds AVChatOverPresenter instances for Dagger by taking one value from each of six held
 * providers and passing them to the presenter constructor. The factory keeps only the providers,
 * so nothing is resolved until a presenter is requested. Each request constructs a new presenter
 * and never reuses an earlier one. The public constructor and the static create method produce
 * equivalent factories.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AVChatOverPresenterFactory implements dagger.internal.Factory<AVChatOverPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.AVChatOverContract.AVChatOverModel2> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.AVChatOverContract.AVChatOverView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them. A null provider shows up as a NullPointerException
   * only later, when createPresenter calls get on it.
   */
  public AVChatOverPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.AVChatOverContract.AVChatOverModel2> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.AVChatOverContract.AVChatOverView> viewProvider,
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
  public AVChatOverPresenter get() {
    return createPresenter();
  }

  public AVChatOverPresenter createPresenter() {
    // Java evaluates arguments left to right, so the providers are queried in the order model,
    // view, error handler, application, image loader, app manager.
    return new AVChatOverPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static dagger.internal.Factory<AVChatOverPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.AVChatOverContract.AVChatOverModel2> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.AVChatOverContract.AVChatOverView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AVChatOverPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
