/*
 * Supplies PsychologyPresenter objects through Dagger, using a Blank model and view plus an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor keeps the six
 * providers without resolving them. Each get call resolves every provider and passes the values to
 * a freshly created presenter. The providers determine whether those values are reused between
 * presenters.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.BlankContract.BlankModel;
import cn.telnemex.telnemex.mvp.contract.BlankContract.BlankView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class PsychologyPresenterFactory implements Factory<PsychologyPresenter> {
  /**
   * Stored unresolved; each request for a presenter queries this provider again.
   */
  private final Provider<BlankModel> modelProvider;
  private final Provider<BlankView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public PsychologyPresenterFactory(
      Provider<BlankModel> modelProvider,
      Provider<BlankView> viewProvider,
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
   * Creates a new PsychologyPresenter per call, with arguments ordered to match its constructor's
   * parameters.
   */
  @Override
  public PsychologyPresenter get() {
    return new PsychologyPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the public constructor. Nothing is validated, so a null provider only
   * fails inside get.
   */
  public static Factory<PsychologyPresenter> create(
      Provider<BlankModel> modelProvider,
      Provider<BlankView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PsychologyPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
