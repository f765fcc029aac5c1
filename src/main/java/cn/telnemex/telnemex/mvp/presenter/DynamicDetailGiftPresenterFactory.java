/*
 * Supplies DynamicDetailGiftPresenter objects built from a DynamicDetailGiftContract model and
 * view plus the error handler, application, image loader and app manager. The six providers are
 * captured once by the constructor and left untouched until a presenter is needed. Then
 * createPresenter resolves each one and constructs a new presenter, so repeated get calls never
 * return the same object.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicDetailGiftPresenterFactory implements dagger.internal.Factory<DynamicDetailGiftPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftContractModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Copies the six providers into final fields. None is called or null-checked, so a null argument
   * is detected only when createPresenter first dereferences it.
   */
  public DynamicDetailGiftPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftView> viewProvider,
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
  public DynamicDetailGiftPresenter get() {
    return createPresenter();
  }

  public DynamicDetailGiftPresenter createPresenter() {
    // Resolves providers left to right, model first and app manager last. If any get call throws,
    // the exception propagates and no presenter is created.
    return new DynamicDetailGiftPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Convenience equivalent of the constructor, returning the new factory typed as the Factory
   * interface.
   */
  public static dagger.internal.Factory<DynamicDetailGiftPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicDetailGiftPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
