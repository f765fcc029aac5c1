/*
 * Creates VideoPlayerPresenter instances for Dagger from a VideoInfoModel, a VideoInfoView, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager, each held as a provider.
 * Construction only stores the providers. Each get call resolves them in order and builds a new
 * presenter, so the factory itself keeps no presenter state.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
  /**
   * Model and view use VideoInfoContract types, matching VideoPlayerPresenter's constructor.
   */
  private final Provider<VideoInfoContract.VideoInfoModel> modelProvider;

  private final Provider<VideoInfoContract.VideoInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoPlayerPresenterFactory(Provider<VideoInfoContract.VideoInfoModel> modelProvider, Provider<VideoInfoContract.VideoInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to createPresenter, so both paths produce equivalent presenters.
   */
  @Override
  public VideoPlayerPresenter get() {
    return createPresenter();
  }

  /**
   * One read per provider per call. Whether a value is shared across presenters depends on that
   * provider's binding.
   */
  public VideoPlayerPresenter createPresenter() {
    return new VideoPlayerPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Static entry point that hides the concrete class behind Factory.
   */
  public static Factory<VideoPlayerPresenter> create(Provider<VideoInfoContract.VideoInfoModel> modelProvider, Provider<VideoInfoContract.VideoInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VideoPlayerPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
  }
}
