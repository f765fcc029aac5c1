/*
 * Creates NoticeListPresenter objects for Dagger from a MsgNotice model and view, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor stores the
 * six providers without calling them, so no dependency is built until a presenter is requested.
 * Every get call resolves each provider once and passes the values to a new presenter. The
 * providers alone decide whether the values are shared between presenters.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.contract.MsgNoticeContract.MsgNoticeModel;
import cn.telnemex.telnemex.mvp.contract.MsgNoticeContract.MsgNoticeView;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

public final class NoticeListPresenterFactory implements Factory<NoticeListPresenter> {
  /**
   * Provider references only; none of these fields is ever replaced after construction.
   */
  private final Provider<MsgNoticeModel> modelProvider;
  private final Provider<MsgNoticeView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public NoticeListPresenterFactory(
      Provider<MsgNoticeModel> modelProvider,
      Provider<MsgNoticeView> viewProvider,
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
   * Returns a new NoticeListPresenter on each call, with arguments taken in the presenter
   * constructor's parameter order.
   */
  @Override
  public NoticeListPresenter get() {
    return new NoticeListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory that matches the constructor one for one. It performs no null checks, so a
   * missing provider fails later inside get.
   */
  public static Factory<NoticeListPresenter> create(
      Provider<MsgNoticeModel> modelProvider,
      Provider<MsgNoticeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoticeListPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
