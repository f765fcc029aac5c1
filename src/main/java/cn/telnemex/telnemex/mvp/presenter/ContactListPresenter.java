/*
 * Holds the injected model, view, error handler, application, image loader and app manager for a
 * screen, and releases the four helpers when the screen is destroyed.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.IdleContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ContactListPresenter extends BasePresenter<IdleContract.IdleModel, IdleContract.IdleView> {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;

  private AppManager appManager;

  @Inject
  public ContactListPresenter(IdleContract.IdleModel model, IdleContract.IdleView rootView,
          RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public void onDestroy() {
    // super.onDestroy runs first. The injected helpers are then dropped, so the presenter keeps no
    // reference to the Application or AppManager after the screen is destroyed.
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }

}
