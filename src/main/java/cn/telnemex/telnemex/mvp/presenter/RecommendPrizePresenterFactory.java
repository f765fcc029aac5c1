/*
 * Supplies RecommendPrizePresenter objects to dagger, pairing a ShareLinkContract model and view
 * with the shared framework services. Construction stores six providers; every get goes through
 * createPresenter, which resolves all of them and calls the presenter constructor with the
 * results. No instance is kept between calls, so every request produces a distinct presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendPrizePresenterFactory implements Factory<RecommendPrizePresenter> {
  /**
   * Typed to the ShareLinkContract model; its value becomes the presenter's first constructor
   * argument.
   */
  private final Provider<ShareLinkContract.ShareLinkModel> modelProvider;

  private final Provider<ShareLinkContract.ShareLinkView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecommendPrizePresenterFactory(
      Provider<ShareLinkContract.ShareLinkModel> modelProvider,
      Provider<ShareLinkContract.ShareLinkView> viewProvider,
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
  public RecommendPrizePresenter get() {
    return createPresenter();
  }

  public RecommendPrizePresenter createPresenter() {
    // All six providers are resolved on every call, even when the presenter is built twice in a
    // row; a null provider surfaces here as a NullPointerException.
    return new RecommendPrizePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<RecommendPrizePresenter> create(
      Provider<ShareLinkContract.ShareLinkModel> modelProvider,
      Provider<ShareLinkContract.ShareLinkView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Wraps the providers in a new factory each time it is called; nothing is validated.
    return new RecommendPrizePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
