/*
 * Dagger Factory that assembles GetVerifyCodePresenter from six providers: the ModifyContract
 * model and view, the RxErrorHandler, the Application, the ImageLoader and the AppManager. Every
 * get() resolves all six afresh and calls the presenter constructor. create() is the static way to
 * obtain the factory.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ModifyContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetVerifyCodePresenterFactory implements Factory<GetVerifyCodePresenter> {
  /**
   * The presenter is built against ModifyContract types, so whatever the graph binds to
   * ModifyModel and ModifyView is what it receives.
   */
  private final Provider<ModifyContract.ModifyModel> modelProvider;

  private final Provider<ModifyContract.ModifyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; a null one surfaces as a failure on get(), not during construction.
   */
  public GetVerifyCodePresenterFactory(Provider<ModifyContract.ModifyModel> modelProvider, Provider<ModifyContract.ModifyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GetVerifyCodePresenter get() {
    // The argument order must match the presenter constructor exactly: model, view, error handler,
    // Application, image loader, app manager. No instance is cached.
    return new GetVerifyCodePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<GetVerifyCodePresenter> create(Provider<ModifyContract.ModifyModel> modelProvider, Provider<ModifyContract.ModifyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new GetVerifyCodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
