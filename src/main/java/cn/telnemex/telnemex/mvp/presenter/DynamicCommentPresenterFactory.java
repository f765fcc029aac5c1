/*
 * Produces DynamicCommentPresenter instances whose model and view are typed from
 * DynamicUnreadContract, alongside the error handler, application, image loader and app manager.
 * Six providers are stored at construction and consulted only inside createPresenter. Each get
 * call therefore pulls one value from every provider and wraps them in a new presenter, and no
 * instance is kept between calls.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicCommentPresenterFactory implements dagger.internal.Factory<DynamicCommentPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract.DynamicUnreadModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract.DynamicUnreadView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assignment only: providers are neither invoked nor null-checked here. A null provider
   * therefore shows up as a NullPointerException on the first get rather than at construction.
   */
  public DynamicCommentPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract.DynamicUnreadModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract.DynamicUnreadView> viewProvider,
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
  public DynamicCommentPresenter get() {
    return createPresenter();
  }

  public DynamicCommentPresenter createPresenter() {
    // The argument order fixes the order in which providers are queried, from the model first to
    // the app manager last.
    return new DynamicCommentPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method offered alongside the public constructor; it returns the new factory
   * through the Factory interface type.
   */
  public static dagger.internal.Factory<DynamicCommentPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract.DynamicUnreadModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract.DynamicUnreadView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicCommentPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
