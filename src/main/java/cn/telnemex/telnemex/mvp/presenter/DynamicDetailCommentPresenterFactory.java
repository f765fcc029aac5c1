/*
 * Builds DynamicDetailCommentPresenter instances from a DynamicCommentContract model and view plus
 * the error handler, application, image loader and app manager. Each dependency arrives as a
 * provider that is stored once and resolved only when a presenter is requested. Every request goes
 * through createPresenter, which resolves all six and calls the presenter constructor, so callers
 * always get a distinct presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicDetailCommentPresenterFactory implements dagger.internal.Factory<DynamicDetailCommentPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicCommentContract.DynamicCommentModel2> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.DynamicCommentContract.DynamicCommentView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps references only. Because nothing is resolved here, the providers may still be incomplete
   * when the factory is built, as long as they work by the time get runs.
   */
  public DynamicDetailCommentPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicCommentContract.DynamicCommentModel2> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicCommentContract.DynamicCommentView> viewProvider,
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
  public DynamicDetailCommentPresenter get() {
    return createPresenter();
  }

  public DynamicDetailCommentPresenter createPresenter() {
    // Each provider's get is called exactly once per presenter, in argument order. A provider that
    // throws aborts the construction, and no presenter is returned.
    return new DynamicDetailCommentPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Passes its arguments positionally to the constructor and exposes the result only as a Factory
   * of DynamicDetailGiftPresenter's sibling type here, DynamicDetailCommentPresenter.
   */
  public static dagger.internal.Factory<DynamicDetailCommentPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicCommentContract.DynamicCommentModel2> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.DynamicCommentContract.DynamicCommentView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicDetailCommentPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
