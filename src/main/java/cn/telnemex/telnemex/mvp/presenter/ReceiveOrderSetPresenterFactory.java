/*
 * Supplies ReceiveOrderSetPresenter objects through Dagger from an OrderSet model and view, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. Creating the factory only
 * stores the six providers. Each get call resolves all of them and passes the values to a newly
 * built presenter. The providers alone decide whether those dependencies are single shared
 * instances.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.OrderSetContract.OrderSetModel;
import cn.telnemex.telnemex.mvp.contract.OrderSetContract.OrderSetView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class ReceiveOrderSetPresenterFactory implements Factory<ReceiveOrderSetPresenter> {
  /**
   * Kept unresolved, so the model is obtained afresh for every get rather than fixed when the
   * factory is built.
   */
  private final Provider<OrderSetModel> modelProvider;
  private final Provider<OrderSetView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ReceiveOrderSetPresenterFactory(
      Provider<OrderSetModel> modelProvider,
      Provider<OrderSetView> viewProvider,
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
   * Each call constructs a separate presenter. The six arguments follow the presenter
   * constructor's parameter order, which the differing types force to stay exact.
   */
  @Override
  public ReceiveOrderSetPresenter get() {
    return new ReceiveOrderSetPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same result as the public constructor. No validation is done, so a null provider fails later,
   * inside get.
   */
  public static Factory<ReceiveOrderSetPresenter> create(
      Provider<OrderSetModel> modelProvider,
      Provider<OrderSetView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReceiveOrderSetPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
