/*
 * Constructs DynamicDetailPresenter instances, wiring a DynamicDetailContract model and view
 * together with the error handler, application, image loader and app manager. Each comes from a
 * provider stored at construction. A presenter is only assembled when get is called, which routes
 * through createPresenter, resolves every provider and returns a new presenter each time.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicDetailPresenterFactory implements dagger.internal.Factory<DynamicDetailPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailContractModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as-is. Deferring every get call to presenter creation lets this factory
   * exist before its dependencies can be produced.
   */
  public DynamicDetailPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView> viewProvider,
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
  public DynamicDetailPresenter get() {
    return createPresenter();
  }

  public DynamicDetailPresenter createPresenter() {
    // Providers are asked in argument order, from model to app manager. An exception from any of
    // them propagates to the caller and no presenter results.
    return new DynamicDetailPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Alternative to the public constructor with identical parameters, returning the factory through
   * the Factory interface.
   */
  public static dagger.internal.Factory<DynamicDetailPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
