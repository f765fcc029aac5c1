/*
 * Builds BillDetailPresenter instances for Dagger from six injected providers: a BillDetailModel2
 * model, a BillDetailView view, an RxErrorHandler, the Application, an ImageLoader and an
 * AppManager. The providers are stored once at construction. Each get call reads one value from
 * every provider and passes them straight to the presenter constructor, so every call yields a new
 * presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.BillDetailContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillDetailPresenterFactory implements Factory<BillDetailPresenter> {
  /**
   * Providers are kept instead of their values, so no dependency is resolved until a presenter is
   * requested.
   */
  private final Provider<BillDetailContract.BillDetailModel2> modelProvider;

  private final Provider<BillDetailContract.BillDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BillDetailPresenterFactory(Provider<BillDetailContract.BillDetailModel2> modelProvider, Provider<BillDetailContract.BillDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter, so injection and direct calls build presenters the same way.
   */
  @Override
  public BillDetailPresenter get() {
    return createPresenter();
  }

  /**
   * Argument order must match the BillDetailPresenter constructor. Whether each dependency is
   * fresh or shared depends on how its provider is bound.
   */
  public BillDetailPresenter createPresenter() {
    return new BillDetailPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface.
   */
  public static Factory<BillDetailPresenter> create(Provider<BillDetailContract.BillDetailModel2> modelProvider, Provider<BillDetailContract.BillDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BillDetailPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
