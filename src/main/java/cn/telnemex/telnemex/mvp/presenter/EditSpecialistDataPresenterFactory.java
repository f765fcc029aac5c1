/*
 * Supplies EditSpecialistDataPresenter objects wired with an EditSpecialistDataContract model and
 * view plus the error handler, application, image loader and app manager. The constructor records
 * six providers without resolving them. On each get, createPresenter asks every provider for a
 * value and passes the results to a new presenter, so this factory holds no presenter state
 * between requests.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditSpecialistDataPresenterFactory implements dagger.internal.Factory<EditSpecialistDataPresenter> {
  private final Provider<cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataModel> modelProvider;

  private final Provider<cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assignment only, with no null checks. Any provider problem surfaces when a presenter is first
   * requested, not when the factory is built.
   */
  public EditSpecialistDataPresenterFactory(
      Provider<cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataView> viewProvider,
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
  public EditSpecialistDataPresenter get() {
    return createPresenter();
  }

  public EditSpecialistDataPresenter createPresenter() {
    // Each provider is called once per presenter, in argument order from model to app manager. A
    // throwing provider aborts construction and its exception reaches the caller.
    return new EditSpecialistDataPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same six providers in the same order and returning
   * the factory through the Factory interface type.
   */
  public static dagger.internal.Factory<EditSpecialistDataPresenter> create(
      Provider<cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataModel> modelProvider,
      Provider<cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EditSpecialistDataPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
