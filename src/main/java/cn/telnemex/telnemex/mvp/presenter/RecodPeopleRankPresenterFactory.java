/*
 * Creates RecodPeopleRankPresenter instances on demand for dagger, wiring in a
 * RecommendPageContract model and view plus the error handler, application, image loader and app
 * manager. All six dependencies arrive as providers and are only stored at construction; resolving
 * them waits until a presenter is requested. Each call to get or createPresenter constructs a
 * separate presenter, so one shared instance can only come from caching outside this class.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.RecommendPageContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fields are final and set once, so a given factory always builds from the same six providers.
 */
public final class RecodPeopleRankPresenterFactory implements Factory<RecodPeopleRankPresenter> {
  private final Provider<RecommendPageContract.RecommendPageModel> modelProvider;

  private final Provider<RecommendPageContract.RecommendPageView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecodPeopleRankPresenterFactory(
      Provider<RecommendPageContract.RecommendPageModel> modelProvider,
      Provider<RecommendPageContract.RecommendPageView> viewProvider,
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
  public RecodPeopleRankPresenter get() {
    return createPresenter();
  }

  public RecodPeopleRankPresenter createPresenter() {
    // Each provider is resolved in argument order, model first and app manager last, so any side
    // effects of resolving them happen in that sequence.
    return new RecodPeopleRankPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<RecodPeopleRankPresenter> create(
      Provider<RecommendPageContract.RecommendPageModel> modelProvider,
      Provider<RecommendPageContract.RecommendPageView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static entry point equivalent to the constructor, typed as the Factory interface.
    return new RecodPeopleRankPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
