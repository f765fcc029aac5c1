/*
 * Creates CallRecordsPresenter instances for Dagger from six providers: a CustomerListModel, a
 * CustomerListView, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The
 * providers are captured at construction and read only when get runs. Every get call builds a new
 * presenter, and scoping of the individual dependencies is decided by their bindings.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.CustomerListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CallRecordsPresenterFactory implements Factory<CallRecordsPresenter> {
  /**
   * The model and view use CustomerListContract types, which must match CallRecordsPresenter's
   * constructor.
   */
  private final Provider<CustomerListContract.CustomerListModel> modelProvider;

  private final Provider<CustomerListContract.CustomerListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CallRecordsPresenterFactory(Provider<CustomerListContract.CustomerListModel> modelProvider, Provider<CustomerListContract.CustomerListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter, so both paths return equivalent presenters.
   */
  @Override
  public CallRecordsPresenter get() {
    return createPresenter();
  }

  /**
   * Each provider is queried once per call, in the order the presenter constructor expects its
   * arguments.
   */
  public CallRecordsPresenter createPresenter() {
    return new CallRecordsPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static factory method that returns the instance typed as Factory.
   */
  public static Factory<CallRecordsPresenter> create(Provider<CustomerListContract.CustomerListModel> modelProvider, Provider<CustomerListContract.CustomerListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CallRecordsPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
