/*
 * Supplies SettingPresenter objects to dagger from a ReportContract ReportModel2 and ReportView
 * plus the framework services. Six providers are stored in final fields and resolved together each
 * time createPresenter runs, which is what get does. No presenter is retained, so each request
 * yields a new one built from the providers' current values.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ReportContract;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  /**
   * Holds the ReportModel2 source; queried only when a presenter is built.
   */
  private final Provider<ReportContract.ReportModel2> modelProvider;

  private final Provider<ReportContract.ReportView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingPresenterFactory(
      Provider<ReportContract.ReportModel2> modelProvider,
      Provider<ReportContract.ReportView> viewProvider,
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
  public SettingPresenter get() {
    return createPresenter();
  }

  public SettingPresenter createPresenter() {
    // Arguments are evaluated left to right, so the model provider is resolved first and the app
    // manager provider last; a null provider throws a NullPointerException here.
    return new SettingPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SettingPresenter> create(
      Provider<ReportContract.ReportModel2> modelProvider,
      Provider<ReportContract.ReportView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Builds a new factory around the given providers, as the constructor does.
    return new SettingPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
