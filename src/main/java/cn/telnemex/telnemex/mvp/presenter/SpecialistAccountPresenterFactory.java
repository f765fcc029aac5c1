/*
 * Builds SpecialistAccountPresenter instances for dagger from a ReservedModel, a ReservedView and
 * the error handler, application, image loader and app manager. The providers are stored at
 * construction and resolved only inside createPresenter, which get calls every time. No presenter
 * is remembered, so each request produces a new one assembled from the providers' current output.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ReservedContract.ReservedModel;
import cn.telnemex.telnemex.mvp.contract.ReservedContract.ReservedView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialistAccountPresenterFactory implements Factory<SpecialistAccountPresenter> {
  /**
   * Provides the ReservedModel used as the presenter's model; queried lazily, once per build.
   */
  private final Provider<ReservedModel> modelProvider;

  private final Provider<ReservedView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecialistAccountPresenterFactory(
      Provider<ReservedModel> modelProvider,
      Provider<ReservedView> viewProvider,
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
  public SpecialistAccountPresenter get() {
    return createPresenter();
  }

  public SpecialistAccountPresenter createPresenter() {
    // Each provider is resolved once per call, in argument order; if one throws, no presenter is
    // created and the later providers are not asked.
    return new SpecialistAccountPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecialistAccountPresenter> create(
      Provider<ReservedModel> modelProvider,
      Provider<ReservedView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static equivalent of the constructor, returning the Factory interface type.
    return new SpecialistAccountPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
