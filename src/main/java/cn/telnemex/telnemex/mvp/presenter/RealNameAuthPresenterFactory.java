/*
 * Produces RealNameAuthPresenter objects for Dagger from a Null model and view plus an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. Construction only keeps the
 * six providers. Resolution waits until get, which queries every provider and passes the results
 * to a new presenter each time. Whether the values are shared depends on the providers.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.NullContract.NullModel;
import cn.telnemex.telnemex.mvp.contract.NullContract.NullView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class RealNameAuthPresenterFactory implements Factory<RealNameAuthPresenter> {
  /**
   * A provider reference rather than a model instance; it is read afresh on each get.
   */
  private final Provider<NullModel> modelProvider;
  private final Provider<NullView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public RealNameAuthPresenterFactory(
      Provider<NullModel> modelProvider,
      Provider<NullView> viewProvider,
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
   * Returns a distinct presenter per call, with its arguments in the presenter constructor's
   * parameter order.
   */
  @Override
  public RealNameAuthPresenter get() {
    return new RealNameAuthPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor with the same effect. It accepts null providers, which then
   * fail only inside get.
   */
  public static Factory<RealNameAuthPresenter> create(
      Provider<NullModel> modelProvider,
      Provider<NullView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RealNameAuthPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
