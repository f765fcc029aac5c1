/*
 * Builds EditRecordPresenter instances from an EditRecordContract model and view plus the error
 * handler, application, image loader and app manager. The six providers are fixed in final fields
 * at construction and resolved only inside createPresenter. As a result, each get call yields a
 * newly constructed presenter built from whatever the providers return at that moment.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditRecordPresenterFactory implements dagger.internal.Factory<EditRecordPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Performs only assignments. A null provider is accepted here and causes a NullPointerException
   * later, when createPresenter calls it.
   */
  public EditRecordPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractView> viewProvider,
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
  public EditRecordPresenter get() {
    return createPresenter();
  }

  public EditRecordPresenter createPresenter() {
    // Java's left-to-right argument evaluation means the model provider is resolved first and the
    // app manager provider last, once each per presenter.
    return new EditRecordPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory that mirrors the constructor's parameters and returns the new factory typed as
   * the Factory interface.
   */
  public static dagger.internal.Factory<EditRecordPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EditRecordPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
