/*
 * Supplies SpecPersonalDynamicPresenter objects to dagger, pairing an ActionListModel and
 * ActionListView with the four framework services. The six providers are captured once, through
 * the constructor or create, and left unresolved until createPresenter runs on each get. Every
 * request builds a separate presenter; whether those presenters share a model or view depends only
 * on the providers' scoping.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ActionListContract.ActionListModel;
import cn.telnemex.telnemex.mvp.contract.ActionListContract.ActionListView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecPersonalDynamicPresenterFactory
    implements Factory<SpecPersonalDynamicPresenter> {
  /**
   * Holds the ActionListModel provider; final, so it is fixed for the life of the factory.
   */
  private final Provider<ActionListModel> modelProvider;

  private final Provider<ActionListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecPersonalDynamicPresenterFactory(
      Provider<ActionListModel> modelProvider,
      Provider<ActionListView> viewProvider,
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
  public SpecPersonalDynamicPresenter get() {
    return createPresenter();
  }

  public SpecPersonalDynamicPresenter createPresenter() {
    // Arguments are evaluated left to right, so the model is resolved first and the app manager
    // last; a null provider throws a NullPointerException here rather than at construction.
    return new SpecPersonalDynamicPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecPersonalDynamicPresenter> create(
      Provider<ActionListModel> modelProvider,
      Provider<ActionListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Creates a new factory with the providers passed straight through.
    return new SpecPersonalDynamicPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
