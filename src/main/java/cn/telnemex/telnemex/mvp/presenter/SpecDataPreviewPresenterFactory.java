/*
 * Produces SpecDataPreviewPresenter objects for dagger from a SentinelContract model and view plus
 * four framework services. The six providers are fixed at construction and resolved only in
 * createPresenter, which get calls for each request. Because no instance is stored, repeated
 * requests give distinct presenters, and any sharing of their dependencies comes from how the
 * providers are scoped.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SentinelContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecDataPreviewPresenterFactory implements Factory<SpecDataPreviewPresenter> {
  /**
   * Supplies the SentinelContract model; it is resolved each time a presenter is made, not once
   * for the factory.
   */
  private final Provider<SentinelContract.SentinelModel> modelProvider;

  private final Provider<SentinelContract.SentinelView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecDataPreviewPresenterFactory(
      Provider<SentinelContract.SentinelModel> modelProvider,
      Provider<SentinelContract.SentinelView> viewProvider,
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
  public SpecDataPreviewPresenter get() {
    return createPresenter();
  }

  public SpecDataPreviewPresenter createPresenter() {
    // Java evaluates the arguments left to right, so providers are resolved from model to app
    // manager; a null provider fails here with a NullPointerException.
    return new SpecDataPreviewPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecDataPreviewPresenter> create(
      Provider<SentinelContract.SentinelModel> modelProvider,
      Provider<SentinelContract.SentinelView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Returns a new factory on every call, storing the providers unchecked.
    return new SpecDataPreviewPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
