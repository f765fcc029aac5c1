/*
 * Builds PrizeRankPresenter objects for Dagger, pairing the presenter with a RecommendList model
 * and view alongside an RxErrorHandler, the Application, an ImageLoader and an AppManager.
 * Building the factory only records the six providers. Each get call pulls one value from every
 * provider and constructs a new presenter from them. Sharing or scoping of those values depends
 * entirely on the providers that were supplied.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.RecommendListContract.RecommendListModel;
import cn.telnemex.telnemex.mvp.contract.RecommendListContract.RecommendListView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class PrizeRankPresenterFactory implements Factory<PrizeRankPresenter> {
  /**
   * Providers are stored as given and read only within get, never resolved up front.
   */
  private final Provider<RecommendListModel> modelProvider;
  private final Provider<RecommendListView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public PrizeRankPresenterFactory(
      Provider<RecommendListModel> modelProvider,
      Provider<RecommendListView> viewProvider,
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
   * Two calls return two distinct presenters. The provider calls line up with the presenter
   * constructor's parameter order, so changing that order would not compile.
   */
  @Override
  public PrizeRankPresenter get() {
    return new PrizeRankPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical behaviour. A null provider passes through
   * here unnoticed until get dereferences it.
   */
  public static Factory<PrizeRankPresenter> create(
      Provider<RecommendListModel> modelProvider,
      Provider<RecommendListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PrizeRankPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
