/*
 * Fills the injectable fields of a UserActivity from four Providers given to the constructor.
 * injectMembers delegates to injectAll, which calls get on each Provider once per call and sets
 * the presenter through BaseActivity_MembersInjector, then rxPermissions, layoutManager and
 * adapter.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import cn.telnemex.telnemex.mvp.presenter.UserPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityMembersInjector implements MembersInjector<UserActivity> {
  private Provider<UserPresenter> userPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private Provider<RecyclerView.Adapter> adapterProvider;

  public UserActivityMembersInjector(Provider<UserPresenter> userPresenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    this.userPresenterProvider = userPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(UserActivity instance) {
    injectAll(instance);
  }

  /**
   * The presenter is set first and the adapter last; if get on any Provider throws, the exception
   * leaves this method and the fields after it stay unset.
   */
  public void injectAll(UserActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each of the three static setters writes one field directly and can be called on its own, for
   * example to give a UserActivity a value without going through a Provider.
   */
  public static void injectRxPermissions(UserActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectLayoutManager(UserActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(UserActivity instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
