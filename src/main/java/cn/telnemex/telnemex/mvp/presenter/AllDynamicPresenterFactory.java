/*
 * Builds AllDynamicPresenter objects for dagger from six stored providers. The constructor and the
 * static create method only capture the providers. get delegates to createPresenter, which draws
 * one value from each provider and passes them to the presenter constructor. Nothing is cached
 * here, so each request yields a new presenter; whether the model, view and other dependencies are
 * shared depends on how their providers are scoped.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllDynamicPresenterFactory implements Factory<AllDynamicPresenter> {
  /**
   * Asked for a model once per presenter built, never while the factory itself is being
   * constructed.
   */
  private final Provider<ActionListCopyContract.ActionListCopyModel> modelProvider;

  private final Provider<ActionListCopyContract.ActionListCopyView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AllDynamicPresenterFactory(
      Provider<ActionListCopyContract.ActionListCopyModel> modelProvider,
      Provider<ActionListCopyContract.ActionListCopyView> viewProvider,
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
  public AllDynamicPresenter get() {
    return createPresenter();
  }

  public AllDynamicPresenter createPresenter() {
    // Java evaluates these arguments left to right, so the providers are queried from model
    // through app manager; a null provider fails here with a NullPointerException rather than at
    // construction.
    return new AllDynamicPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<AllDynamicPresenter> create(
      Provider<ActionListCopyContract.ActionListCopyModel> modelProvider,
      Provider<ActionListCopyContract.ActionListCopyView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Gives the same result as calling the public constructor, with no checks on the providers.
    return new AllDynamicPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
