/*
 * Creates SetPswPresenter instances for dagger, giving each a RegisterModel2, a RegisterView and
 * the four framework services. The providers are captured at construction and are untouched until
 * createPresenter runs, which happens on every get. Since nothing is cached, two requests produce
 * two separate presenters, though they may receive the same dependencies if the providers return
 * shared objects.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.RegisterContract.RegisterModel2;
import cn.telnemex.telnemex.mvp.contract.RegisterContract.RegisterView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPswPresenterFactory implements Factory<SetPswPresenter> {
  /**
   * Provides the RegisterModel2 passed as the presenter's model; read once per presenter.
   */
  private final Provider<RegisterModel2> modelProvider;

  private final Provider<RegisterView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetPswPresenterFactory(
      Provider<RegisterModel2> modelProvider,
      Provider<RegisterView> viewProvider,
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
  public SetPswPresenter get() {
    return createPresenter();
  }

  public SetPswPresenter createPresenter() {
    // The providers are called in argument order, model through app manager, so a failure in an
    // early provider stops the later ones from being asked.
    return new SetPswPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SetPswPresenter> create(
      Provider<RegisterModel2> modelProvider,
      Provider<RegisterView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same effect as the public constructor; no arguments are checked.
    return new SetPswPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
