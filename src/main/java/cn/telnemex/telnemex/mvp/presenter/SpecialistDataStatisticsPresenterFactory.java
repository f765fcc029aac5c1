/*
 * Produces SpecialistDataStatisticsPresenter objects for dependency injection from six stored
 * providers, one for each presenter constructor parameter. The providers are only saved when the
 * factory is created through the constructor or create. Resolution happens in get, which asks
 * every provider for a value in the order the presenter constructor expects: model, view, error
 * handler, application, image loader, app manager.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SentinelContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter receives the SentinelContract2 SentinelModel and SentinelView bindings, so the
 * implementations it sees are decided where those contracts are bound.
 */
public final class SpecialistDataStatisticsPresenterFactory implements Factory<SpecialistDataStatisticsPresenter> {
  private final Provider<SentinelContract2.SentinelModel> modelProvider;
  private final Provider<SentinelContract2.SentinelView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SpecialistDataStatisticsPresenterFactory(Provider<SentinelContract2.SentinelModel> modelProvider, Provider<SentinelContract2.SentinelView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SpecialistDataStatisticsPresenter get() {
    // Builds a new presenter per call rather than reusing one; any sharing of the injected values
    // comes from the providers' own scope.
    return new SpecialistDataStatisticsPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that exposes the result only as a Factory.
   */
  public static Factory<SpecialistDataStatisticsPresenter> create(Provider<SentinelContract2.SentinelModel> modelProvider,
      Provider<SentinelContract2.SentinelView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SpecialistDataStatisticsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
