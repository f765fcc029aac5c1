/*
 * Builds UserPresenter instances for Dagger from seven providers: a UserListModel, a UserListView,
 * an RxErrorHandler, an AppManager, the Application, a List of User and a RecyclerView.Adapter.
 * The providers are stored at construction. Each get call reads every provider once and passes the
 * values to a new UserPresenter.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import cn.telnemex.telnemex.mvp.contract.UserListContract;
import cn.telnemex.telnemex.mvp.model.bean.User;

import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<UserListContract.UserListModel> modelProvider;

  private final Provider<UserListContract.UserListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the user list handed to the presenter. The presenter receives whatever list instance
   * this provider returns at creation time.
   */
  private final Provider<List<User>> userListProvider;

  /**
   * Declared with the raw RecyclerView.Adapter type, so no view-holder type is carried through
   * this provider.
   */
  private final Provider<RecyclerView.Adapter> adapterProvider;

  public UserPresenterFactory(Provider<UserListContract.UserListModel> modelProvider, Provider<UserListContract.UserListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<List<User>> userListProvider, Provider<RecyclerView.Adapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userListProvider = userListProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Delegates to createPresenter, so both entry points build presenters the same way.
   */
  @Override
  public UserPresenter get() {
    return createPresenter();
  }

  public UserPresenter createPresenter() {
    // Unlike the six-provider factories here, AppManager comes before Application. The order must
    // match the UserPresenter constructor.
    return new UserPresenter(modelProvider.get(),viewProvider.get(),errorHandlerProvider.get(),appManagerProvider.get(),applicationProvider.get(),userListProvider.get(),adapterProvider.get());
  }

  /**
   * Static entry point that returns this factory through the Factory interface.
   */
  public static Factory<UserPresenter> create(Provider<UserListContract.UserListModel> modelProvider, Provider<UserListContract.UserListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<List<User>> userListProvider, Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,appManagerProvider,applicationProvider,userListProvider,adapterProvider);
  }
}
