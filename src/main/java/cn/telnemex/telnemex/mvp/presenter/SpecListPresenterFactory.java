/*
 * Creates SpecListPresenter instances for dagger, combining a SpecialistListModel and
 * SpecialistListView with the error handler, application, image loader and app manager. The
 * factory only stores the six providers; every get runs createPresenter, which resolves each
 * provider and passes the results to the presenter constructor. Each call returns a new presenter,
 * since nothing is cached.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SpecialistListContract.SpecialistListModel;
import cn.telnemex.telnemex.mvp.contract.SpecialistListContract.SpecialistListView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecListPresenterFactory implements Factory<SpecListPresenter> {
  /**
   * Source of the SpecialistListModel; resolved once per presenter.
   */
  private final Provider<SpecialistListModel> modelProvider;

  private final Provider<SpecialistListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecListPresenterFactory(
      Provider<SpecialistListModel> modelProvider,
      Provider<SpecialistListView> viewProvider,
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
  public SpecListPresenter get() {
    return createPresenter();
  }

  public SpecListPresenter createPresenter() {
    // Providers are queried in argument order, so a failing view provider, for example, means the
    // error handler and later providers are never asked.
    return new SpecListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecListPresenter> create(
      Provider<SpecialistListModel> modelProvider,
      Provider<SpecialistListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Mirrors the public constructor and returns the result as a Factory.
    return new SpecListPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
