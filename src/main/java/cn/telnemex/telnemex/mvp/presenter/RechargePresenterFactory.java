/*
 * Creates RechargePresenter objects for Dagger from a Wallet model and view plus an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor only keeps
 * the six providers. Every get call resolves each provider once and hands the values to a new
 * presenter. Whether presenters share those values is set by the providers.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.WalletContract.WalletModel;
import cn.telnemex.telnemex.mvp.contract.WalletContract.WalletView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
  /**
   * A final provider field; nothing is resolved from it until get runs.
   */
  private final Provider<WalletModel> modelProvider;
  private final Provider<WalletView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public RechargePresenterFactory(
      Provider<WalletModel> modelProvider,
      Provider<WalletView> viewProvider,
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
   * Returns a new RechargePresenter on every call, with arguments ordered to match its
   * constructor.
   */
  @Override
  public RechargePresenter get() {
    return new RechargePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut identical to the constructor. It performs no null checks, so errors appear
   * only in get.
   */
  public static Factory<RechargePresenter> create(
      Provider<WalletModel> modelProvider,
      Provider<WalletView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RechargePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
