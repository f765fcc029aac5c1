/*
 * Exposes UserDataModule.provideView as a Factory and returns the UserInfoView that module holds.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserDataViewFactory implements Factory<UserInfoContract.UserInfoView> {
  private final UserDataModule module;

  public ProvideUserDataViewFactory(UserDataModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.UserInfoView get() {
    // Each get() returns the same stored view, and a null view throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.UserInfoView> create(UserDataModule module) {
    return new ProvideUserDataViewFactory(module);
  }
}
