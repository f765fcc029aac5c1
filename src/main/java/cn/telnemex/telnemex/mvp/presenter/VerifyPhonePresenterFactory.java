/*
 * Builds VerifyPhonePresenter instances for Dagger from six providers: a ContentTitleModel, a
 * ContentTitleView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor keeps the providers without resolving them. Each get call queries all six once and
 * hands the results to a fresh presenter, so separate calls give separate presenters.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPhonePresenterFactory implements Factory<VerifyPhonePresenter> {
  /**
   * Model and view come from ContentTitleContract and must fit VerifyPhonePresenter's constructor
   * parameters.
   */
  private final Provider<ContentTitleContract.ContentTitleModel> modelProvider;

  private final Provider<ContentTitleContract.ContentTitleView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VerifyPhonePresenterFactory(Provider<ContentTitleContract.ContentTitleModel> modelProvider, Provider<ContentTitleContract.ContentTitleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter, keeping injected and direct creation identical.
   */
  @Override
  public VerifyPhonePresenter get() {
    return createPresenter();
  }

  /**
   * Provider reads follow the presenter constructor's parameter order. A failure in any provider
   * aborts creation.
   */
  public VerifyPhonePresenter createPresenter() {
    return new VerifyPhonePresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static creation point that returns the factory typed as Factory.
   */
  public static Factory<VerifyPhonePresenter> create(Provider<ContentTitleContract.ContentTitleModel> modelProvider, Provider<ContentTitleContract.ContentTitleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VerifyPhonePresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
