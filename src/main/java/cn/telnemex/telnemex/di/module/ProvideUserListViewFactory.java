/*
 * Exposes UserListModule.provideView as a Factory of UserListContract.UserListView and returns the
 * view given to the module's constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UserListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserListViewFactory implements Factory<UserListContract.UserListView> {
  private final UserListModule module;

  public ProvideUserListViewFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public UserListContract.UserListView get() {
    // If the module was built with a null view, this throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListContract.UserListView> create(UserListModule module) {
    return new ProvideUserListViewFactory(module);
  }
}
