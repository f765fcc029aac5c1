/*
 * Produces VisitedMePresenter instances for Dagger from six providers: a CustomerInfoModel, a
 * CustomerInfoView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor records the providers only. Each get call pulls one value from each provider and
 * constructs a new presenter, so presenter lifetime is left to the caller of get.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitedMePresenterFactory implements Factory<VisitedMePresenter> {
  /**
   * Model and view come from CustomerInfoContract and must match VisitedMePresenter's constructor
   * parameters.
   */
  private final Provider<CustomerInfoContract.CustomerInfoModel> modelProvider;

  private final Provider<CustomerInfoContract.CustomerInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VisitedMePresenterFactory(Provider<CustomerInfoContract.CustomerInfoModel> modelProvider, Provider<CustomerInfoContract.CustomerInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter, so the two entry points cannot diverge.
   */
  @Override
  public VisitedMePresenter get() {
    return createPresenter();
  }

  /**
   * Values are fetched in the presenter constructor's argument order. Reordering would break
   * compilation or mis-wire the dependencies.
   */
  public VisitedMePresenter createPresenter() {
    return new VisitedMePresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static factory method that returns the instance as a Factory.
   */
  public static Factory<VisitedMePresenter> create(Provider<CustomerInfoContract.CustomerInfoModel> modelProvider, Provider<CustomerInfoContract.CustomerInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VisitedMePresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
