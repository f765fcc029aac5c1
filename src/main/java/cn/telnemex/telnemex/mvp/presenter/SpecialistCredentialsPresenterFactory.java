/*
 * Supplies SpecialistCredentialsPresenter objects to the injector by keeping one Provider per
 * constructor argument and resolving them lazily. Nothing is fetched when the factory is built,
 * either through the constructor or through create. Every get call asks each provider for a value
 * and passes them in the presenter's parameter order: model, view, error handler, application,
 * image loader, app manager.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.StubContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Model and view come from the StubContract2 StubModel and StubView bindings, whatever
 * implementations those resolve to.
 */
public final class SpecialistCredentialsPresenterFactory implements Factory<SpecialistCredentialsPresenter> {
  private final Provider<StubContract2.StubModel> modelProvider;
  private final Provider<StubContract2.StubView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SpecialistCredentialsPresenterFactory(Provider<StubContract2.StubModel> modelProvider, Provider<StubContract2.StubView> viewProvider,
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
  public SpecialistCredentialsPresenter get() {
    // Each call yields a fresh presenter; sharing of the model, view or other values depends only
    // on the scope of the providers passed in.
    return new SpecialistCredentialsPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static helper returning the factory as a Factory; equivalent to the public constructor.
   */
  public static Factory<SpecialistCredentialsPresenter> create(Provider<StubContract2.StubModel> modelProvider,
      Provider<StubContract2.StubView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SpecialistCredentialsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
