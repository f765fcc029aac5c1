/*
 * Assembles ReportPresenter objects for dagger using an AuthContract model and view together with
 * the error handler, application, image loader and app manager. The six providers are only stored
 * when the factory is made and are read each time get asks createPresenter for a presenter. Every
 * request builds a new presenter, while reuse of the injected objects depends on the providers'
 * own scoping.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AuthContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
  /**
   * Final and assigned once, so this factory cannot be pointed at another model source later.
   */
  private final Provider<AuthContract.AuthModel> modelProvider;

  private final Provider<AuthContract.AuthView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReportPresenterFactory(
      Provider<AuthContract.AuthModel> modelProvider,
      Provider<AuthContract.AuthView> viewProvider,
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
  public ReportPresenter get() {
    return createPresenter();
  }

  public ReportPresenter createPresenter() {
    // Resolves each provider in argument order; a null provider raises a NullPointerException
    // here, since the constructor does not check its parameters.
    return new ReportPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<ReportPresenter> create(
      Provider<AuthContract.AuthModel> modelProvider,
      Provider<AuthContract.AuthView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static shortcut returning a fresh factory typed as Factory.
    return new ReportPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
