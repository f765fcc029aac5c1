/*
 * Creates SpecialistDynamicPresenter objects for dependency injection by storing a Provider for
 * each constructor parameter and calling them only when get runs. The constructor and create do
 * nothing but keep the providers. get resolves all six in the presenter's parameter order: model,
 * view, error handler, application, image loader, app manager.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.HomePostContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Model and view are the HomePostContract HomePostModel and HomePostView bindings, so whatever
 * binds those contracts decides the implementations.
 */
public final class SpecialistDynamicPresenterFactory implements Factory<SpecialistDynamicPresenter> {
  private final Provider<HomePostContract.HomePostModel> modelProvider;
  private final Provider<HomePostContract.HomePostView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SpecialistDynamicPresenterFactory(Provider<HomePostContract.HomePostModel> modelProvider,
      Provider<HomePostContract.HomePostView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SpecialistDynamicPresenter get() {
    // Every call returns a new presenter; any reuse of the model, view or other values depends on
    // how their providers are scoped.
    return new SpecialistDynamicPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static factory method returning the instance typed as Factory; it is the same as using the
   * constructor.
   */
  public static Factory<SpecialistDynamicPresenter> create(Provider<HomePostContract.HomePostModel> modelProvider,
      Provider<HomePostContract.HomePostView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SpecialistDynamicPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
