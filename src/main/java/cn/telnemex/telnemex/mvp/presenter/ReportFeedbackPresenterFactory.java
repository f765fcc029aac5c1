/*
 * Produces ReportFeedbackPresenter instances for dagger from a FeedModel, a FeedView and four
 * framework services, each held as a provider. The providers are captured once in the constructor
 * or via create and are only resolved inside createPresenter, which get calls. Because no result
 * is remembered, each request yields a new presenter built from whatever the providers return at
 * that moment.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.FeedContract.FeedModel;
import cn.telnemex.telnemex.mvp.contract.FeedContract.FeedView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportFeedbackPresenterFactory implements Factory<ReportFeedbackPresenter> {
  /**
   * Resolved lazily; a model is obtained only when a presenter is actually created.
   */
  private final Provider<FeedModel> modelProvider;

  private final Provider<FeedView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReportFeedbackPresenterFactory(
      Provider<FeedModel> modelProvider,
      Provider<FeedView> viewProvider,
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
  public ReportFeedbackPresenter get() {
    return createPresenter();
  }

  public ReportFeedbackPresenter createPresenter() {
    // Arguments are evaluated left to right, so the model provider is queried before the view and
    // the app manager provider last.
    return new ReportFeedbackPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<ReportFeedbackPresenter> create(
      Provider<FeedModel> modelProvider,
      Provider<FeedView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the public constructor; the providers are stored exactly as passed.
    return new ReportFeedbackPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
