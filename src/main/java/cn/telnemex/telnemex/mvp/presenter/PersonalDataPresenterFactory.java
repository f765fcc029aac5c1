/*
 * Produces PersonalDataPresenter objects for Dagger from a Plain model and view plus an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The six providers are only
 * stored when the factory is built. Resolution is deferred to get, which queries all six and hands
 * the results to a new presenter each time. Whether the values are single shared instances is
 * decided by the providers.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.PlainContract.PlainModel;
import cn.telnemex.telnemex.mvp.contract.PlainContract.PlainView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class PersonalDataPresenterFactory implements Factory<PersonalDataPresenter> {
  /**
   * Final provider fields that get reads on every call instead of caching their results.
   */
  private final Provider<PlainModel> modelProvider;
  private final Provider<PlainView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public PersonalDataPresenterFactory(
      Provider<PlainModel> modelProvider,
      Provider<PlainView> viewProvider,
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
   * Each invocation constructs a separate presenter. The six arguments must stay in the presenter
   * constructor's parameter order.
   */
  @Override
  public PersonalDataPresenter get() {
    return new PersonalDataPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same as the public constructor, offered as a static method. Null providers are not rejected
   * here and cause a NullPointerException only when get is called.
   */
  public static Factory<PersonalDataPresenter> create(
      Provider<PlainModel> modelProvider,
      Provider<PlainView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalDataPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
