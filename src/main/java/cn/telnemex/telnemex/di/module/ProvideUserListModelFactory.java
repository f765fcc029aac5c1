/*
 * Adapts UserListModule.provideModel into a Factory of UserListContract.UserListModel. get() takes
 * a UserModel from the provider, runs it through the module and null-checks the result.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UserListContract;
import cn.telnemex.telnemex.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserListModelFactory implements Factory<UserListContract.UserListModel> {
  private final UserListModule module;

  private final Provider<UserModel> provider;

  public ProvideUserListModelFactory(
      UserListModule module, Provider<UserModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserListContract.UserListModel get() {
    // provider.get() runs before the module call, so the provider is consulted on every get(), and
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListContract.UserListModel> create(
      UserListModule module, Provider<UserModel> provider) {
    return new ProvideUserListModelFactory(module, provider);
  }
}
