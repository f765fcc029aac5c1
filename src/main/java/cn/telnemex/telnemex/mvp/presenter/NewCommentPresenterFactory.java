/*
 * Builds NewCommentPresenter objects for Dagger from six providers: a JudgeDetail model and view,
 * an RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor only
 * stores the providers and reads none of them. All resolution happens in get, which asks every
 * provider for a value and passes the six results to a new presenter. Whether two presenters share
 * a model or view depends on the providers, not on this class.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.JudgeDetailContract.JudgeDetailModel;
import cn.telnemex.telnemex.mvp.contract.JudgeDetailContract.JudgeDetailView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class NewCommentPresenterFactory implements Factory<NewCommentPresenter> {
  /**
   * The provider fields are final and hold no resolved values; each get call reads them again.
   */
  private final Provider<JudgeDetailModel> modelProvider;
  private final Provider<JudgeDetailView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public NewCommentPresenterFactory(
      Provider<JudgeDetailModel> modelProvider,
      Provider<JudgeDetailView> viewProvider,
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
   * Each call returns a distinct presenter, so two calls give two objects. The argument order must
   * match the presenter constructor's parameter list.
   */
  @Override
  public NewCommentPresenter get() {
    return new NewCommentPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut with the same effect as the public constructor. Nothing is checked here, so a
   * null provider only fails with a NullPointerException once get runs.
   */
  public static Factory<NewCommentPresenter> create(
      Provider<JudgeDetailModel> modelProvider,
      Provider<JudgeDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewCommentPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
