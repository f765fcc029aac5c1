/*
 * Supplies NewFansPresenter objects through Dagger, wiring a NoticeFans model and view together
 * with an RxErrorHandler, the Application, an ImageLoader and an AppManager. Construction only
 * keeps the six providers. Each get call resolves all of them in a fixed order and builds a fresh
 * presenter from the results. Any scoping or sharing of those dependencies comes from the
 * providers passed in.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.NoticeFansContract.NoticeFansModel;
import cn.telnemex.telnemex.mvp.contract.NoticeFansContract.NoticeFansView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class NewFansPresenterFactory implements Factory<NewFansPresenter> {
  /**
   * Kept unresolved, so the model is obtained anew on every get rather than once at construction.
   */
  private final Provider<NoticeFansModel> modelProvider;
  private final Provider<NoticeFansView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public NewFansPresenterFactory(
      Provider<NoticeFansModel> modelProvider,
      Provider<NoticeFansView> viewProvider,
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
   * Two get calls yield two presenter instances. The provider calls follow the presenter
   * constructor's parameter order, and reordering them would break compilation because the types
   * differ.
   */
  @Override
  public NewFansPresenter get() {
    return new NewFansPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. A null argument is accepted here and only
   * surfaces as a NullPointerException inside get.
   */
  public static Factory<NewFansPresenter> create(
      Provider<NoticeFansModel> modelProvider,
      Provider<NoticeFansView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewFansPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
