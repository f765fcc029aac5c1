/*
 * Produces CashOutPresenter instances for Dagger from a CapitalModel, a CapitalView, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager, each reached through a
 * provider. The constructor only records the providers. Each get call resolves all six and passes
 * them to a new presenter, so two calls never return the same presenter object.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CapitalContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashOutPresenterFactory implements Factory<CashOutPresenter> {
  /**
   * Model and view types come from CapitalContract and must match CashOutPresenter's constructor
   * parameters.
   */
  private final Provider<CapitalContract.CapitalModel> modelProvider;

  private final Provider<CapitalContract.CapitalView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CashOutPresenterFactory(Provider<CapitalContract.CapitalModel> modelProvider, Provider<CapitalContract.CapitalView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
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
  public CashOutPresenter get() {
    return createPresenter();
  }

  /**
   * Values are read in constructor order. Whether each is newly created or shared depends on its
   * provider's binding.
   */
  public CashOutPresenter createPresenter() {
    return new CashOutPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory behind the Factory interface.
   */
  public static Factory<CashOutPresenter> create(Provider<CapitalContract.CapitalModel> modelProvider, Provider<CapitalContract.CapitalView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CashOutPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
