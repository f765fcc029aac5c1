/*
 * Creates SpecialistCommentPresenter objects for dependency injection by holding one Provider for
 * each constructor argument and resolving them only when a presenter is asked for. The constructor
 * and the static create method only store the six providers. Each get call then pulls one value
 * from every provider, in the presenter's constructor order: model, view, error handler,
 * application, image loader, app manager.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ServeCommentContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter is tied to the ServeCommentContract model and view types, so whatever binding
 * supplies those contracts decides which implementations it receives.
 */
public final class SpecialistCommentPresenterFactory implements Factory<SpecialistCommentPresenter> {
  private final Provider<ServeCommentContract.ServeCommentModel> modelProvider;
  private final Provider<ServeCommentContract.ServeCommentView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SpecialistCommentPresenterFactory(Provider<ServeCommentContract.ServeCommentModel> modelProvider, Provider<ServeCommentContract.ServeCommentView> viewProvider,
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
  public SpecialistCommentPresenter get() {
    // A new presenter is built on every call and none is cached here; whether the model or view
    // are shared between presenters depends on how their own providers are scoped.
    return new SpecialistCommentPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface; it behaves the
   * same as calling the constructor directly.
   */
  public static Factory<SpecialistCommentPresenter> create(Provider<ServeCommentContract.ServeCommentModel> modelProvider,
      Provider<ServeCommentContract.ServeCommentView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SpecialistCommentPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
