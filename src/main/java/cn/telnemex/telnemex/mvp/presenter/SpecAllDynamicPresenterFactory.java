/*
 * Builds SpecAllDynamicPresenter instances for dagger, feeding each a StubContract model and view
 * together with the error handler, application, image loader and app manager. Construction, by
 * constructor or create, only keeps the six providers. get forwards to createPresenter, which
 * resolves every provider afresh and constructs the presenter, so no two requests share a
 * presenter created here.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.StubContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecAllDynamicPresenterFactory implements Factory<SpecAllDynamicPresenter> {
  /**
   * Model source for the presenter; it stays unread until the first presenter is created.
   */
  private final Provider<StubContract.StubModel> modelProvider;

  private final Provider<StubContract.StubView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecAllDynamicPresenterFactory(
      Provider<StubContract.StubModel> modelProvider,
      Provider<StubContract.StubView> viewProvider,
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
  public SpecAllDynamicPresenter get() {
    return createPresenter();
  }

  public SpecAllDynamicPresenter createPresenter() {
    // Each provider is asked once per call, in argument order; a provider that throws stops
    // construction before the presenter exists.
    return new SpecAllDynamicPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecAllDynamicPresenter> create(
      Provider<StubContract.StubModel> modelProvider,
      Provider<StubContract.StubView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static factory method with the same effect as the constructor, returned as the Factory type.
    return new SpecAllDynamicPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
