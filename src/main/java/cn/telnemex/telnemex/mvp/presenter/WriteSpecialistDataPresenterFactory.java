/*
 * Builds WriteSpecialistDataPresenter instances for Dagger from a SpecialistModel, a
 * SpecialistDataView, an RxErrorHandler, the Application, an ImageLoader and an AppManager, each
 * reached through a provider. Construction captures the providers without resolving them. Each get
 * call reads all six once and passes them to a fresh presenter, so every call returns a distinct
 * presenter object.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WriteSpecialistDataPresenterFactory implements Factory<WriteSpecialistDataPresenter> {
  /**
   * Model and view types come from SpecialistDataContract and must fit
   * WriteSpecialistDataPresenter's constructor parameters.
   */
  private final Provider<SpecialistDataContract.SpecialistModel> modelProvider;

  private final Provider<SpecialistDataContract.SpecialistDataView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WriteSpecialistDataPresenterFactory(Provider<SpecialistDataContract.SpecialistModel> modelProvider, Provider<SpecialistDataContract.SpecialistDataView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter, keeping injected and direct creation identical.
   */
  @Override
  public WriteSpecialistDataPresenter get() {
    return createPresenter();
  }

  /**
   * Provider reads follow the constructor's parameter order. Whether each dependency is newly made
   * or shared is decided by its binding, not here.
   */
  public WriteSpecialistDataPresenter createPresenter() {
    return new WriteSpecialistDataPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory behind the Factory interface.
   */
  public static Factory<WriteSpecialistDataPresenter> create(Provider<SpecialistDataContract.SpecialistModel> modelProvider, Provider<SpecialistDataContract.SpecialistDataView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WriteSpecialistDataPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
