/*
 * Creates DomainFeedBackPresenter objects, wiring an OperationContract model and view together
 * with the error handler, application, image loader and app manager, each drawn from its own
 * provider. The factory itself is immutable: its six provider fields are set once in the
 * constructor. Each get call resolves all six afresh and constructs a separate presenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DomainFeedBackPresenterFactory implements dagger.internal.Factory<DomainFeedBackPresenter> {
  /**
   * The presenter's constructor takes OperationContract types in its first two positions, matching
   * this field and the view provider below.
   */
  private final Provider<cn.telnemex.telnemex.mvp.contract.OperationContract.OperationModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.OperationContract.OperationView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers unresolved. Calling none of them here means construction has no side
   * effects and a null provider fails only on the first get.
   */
  public DomainFeedBackPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.OperationContract.OperationModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.OperationContract.OperationView> viewProvider,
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
  public DomainFeedBackPresenter get() {
    return createPresenter();
  }

  public DomainFeedBackPresenter createPresenter() {
    return new DomainFeedBackPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor: it passes all six providers positionally and returns the
   * result typed as the Factory interface.
   */
  public static dagger.internal.Factory<DomainFeedBackPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.OperationContract.OperationModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.OperationContract.OperationView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DomainFeedBackPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
