/*
 * Builds BillListPresenter instances for Dagger from six providers: an AccountListModel, an
 * AccountListView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor only stores the providers. Each get call resolves all six and constructs a new
 * presenter from them, so nothing is cached between calls.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AccountListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillListPresenterFactory implements Factory<BillListPresenter> {
  /**
   * The model and view use AccountListContract types, and these must match what
   * BillListPresenter's constructor accepts.
   */
  private final Provider<AccountListContract.AccountListModel> modelProvider;

  private final Provider<AccountListContract.AccountListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BillListPresenterFactory(Provider<AccountListContract.AccountListModel> modelProvider, Provider<AccountListContract.AccountListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same result as calling createPresenter directly.
   */
  @Override
  public BillListPresenter get() {
    return createPresenter();
  }

  /**
   * Values are fetched in constructor-argument order. A provider that throws stops creation before
   * the presenter exists.
   */
  public BillListPresenter createPresenter() {
    return new BillListPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static creation point that hides the concrete class behind Factory.
   */
  public static Factory<BillListPresenter> create(Provider<AccountListContract.AccountListModel> modelProvider, Provider<AccountListContract.AccountListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BillListPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
