/*
 * Creates PublishDynamicPresenter objects for Dagger from a VideoUpload model and view, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor only stores
 * these six providers. Each get call resolves all of them in constructor order and builds a new
 * presenter from the results. The providers decide whether the dependencies are shared between
 * presenters.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.VideoUploadContract.VideoUploadModel;
import cn.telnemex.telnemex.mvp.contract.VideoUploadContract.VideoUploadView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class PublishDynamicPresenterFactory implements Factory<PublishDynamicPresenter> {
  /**
   * Final and unresolved; get reads it each time, so the model object comes from the provider on
   * every call.
   */
  private final Provider<VideoUploadModel> modelProvider;
  private final Provider<VideoUploadView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public PublishDynamicPresenterFactory(
      Provider<VideoUploadModel> modelProvider,
      Provider<VideoUploadView> viewProvider,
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
   * Every call yields a separate presenter. The argument order mirrors the presenter constructor,
   * and because the types differ, a reordering would be rejected by the compiler.
   */
  @Override
  public PublishDynamicPresenter get() {
    return new PublishDynamicPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Performs exactly what the constructor does. No null checks happen, so a missing provider
   * surfaces as a NullPointerException only when get runs.
   */
  public static Factory<PublishDynamicPresenter> create(
      Provider<VideoUploadModel> modelProvider,
      Provider<VideoUploadView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PublishDynamicPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
