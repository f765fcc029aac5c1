/*
 * Supplies BillNoticePresenter instances to Dagger, wiring an AccountManageModel, an
 * AccountManageView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * constructor captures the six providers. Each get call pulls one value from each provider and
 * builds a fresh presenter, so presenter lifetime is left to whoever calls get.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AccountManageContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillNoticePresenterFactory implements Factory<BillNoticePresenter> {
  /**
   * Model and view come from AccountManageContract, so they must stay compatible with
   * BillNoticePresenter's constructor parameters.
   */
  private final Provider<AccountManageContract.AccountManageModel> modelProvider;

  private final Provider<AccountManageContract.AccountManageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BillNoticePresenterFactory(Provider<AccountManageContract.AccountManageModel> modelProvider, Provider<AccountManageContract.AccountManageView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter so both paths stay identical.
   */
  @Override
  public BillNoticePresenter get() {
    return createPresenter();
  }

  /**
   * The order of provider reads mirrors the presenter constructor. Reordering the arguments would
   * break compilation or mis-wire same-typed values.
   */
  public BillNoticePresenter createPresenter() {
    return new BillNoticePresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory behind the Factory interface.
   */
  public static Factory<BillNoticePresenter> create(Provider<AccountManageContract.AccountManageModel> modelProvider, Provider<AccountManageContract.AccountManageView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BillNoticePresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
