/*
 * Produces SpecialistBasicInfoPresenter objects for dagger, each built from a PlaceholderContract2
 * model and view plus four framework services. Six providers are kept in final fields and resolved
 * together in createPresenter, which get invokes on each request. Because the factory caches
 * nothing, every call yields a distinct presenter, and sharing of the injected model, view or
 * services depends on how those providers are scoped.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2.PlaceholderModel;
import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2.PlaceholderView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialistBasicInfoPresenterFactory
    implements Factory<SpecialistBasicInfoPresenter> {
  /**
   * Source of the PlaceholderModel; resolved only when a presenter is built.
   */
  private final Provider<PlaceholderModel> modelProvider;

  private final Provider<PlaceholderView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecialistBasicInfoPresenterFactory(
      Provider<PlaceholderModel> modelProvider,
      Provider<PlaceholderView> viewProvider,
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
  public SpecialistBasicInfoPresenter get() {
    return createPresenter();
  }

  public SpecialistBasicInfoPresenter createPresenter() {
    // Java evaluates these arguments left to right, so providers are asked from model to app
    // manager; a null provider fails here with a NullPointerException instead of at construction.
    return new SpecialistBasicInfoPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecialistBasicInfoPresenter> create(
      Provider<PlaceholderModel> modelProvider,
      Provider<PlaceholderView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Wraps the given providers in a new factory, the same as calling the constructor.
    return new SpecialistBasicInfoPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
