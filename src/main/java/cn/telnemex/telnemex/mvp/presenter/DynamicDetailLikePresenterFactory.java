/*
 * Supplies DynamicDetailLikePresenter objects built from a DynamicDetailLikeContract model and
 * view plus the error handler, application, image loader and app manager. The constructor stores
 * six providers and resolves none of them. Resolution happens inside createPresenter, which runs
 * on every get and constructs a fresh presenter each time, so this factory never hands out the
 * same presenter twice.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicDetailLikePresenterFactory implements dagger.internal.Factory<DynamicDetailLikePresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeContractModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Final fields are assigned without validation. A null provider goes unnoticed here and fails
   * with a NullPointerException on the first get.
   */
  public DynamicDetailLikePresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeView> viewProvider,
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
  public DynamicDetailLikePresenter get() {
    return createPresenter();
  }

  public DynamicDetailLikePresenter createPresenter() {
    // One get per provider per call, evaluated left to right. Sharing of the model or view between
    // presenters depends entirely on those providers, not on this factory.
    return new DynamicDetailLikePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order and
   * returning the factory typed as the Factory interface.
   */
  public static dagger.internal.Factory<DynamicDetailLikePresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicDetailLikePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
