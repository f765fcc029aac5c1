/*
 * Adapts UserDataModule.provideModel into a Factory. get() obtains a UserDataModel from the
 * provider, lets the module return it as UserInfoContract.UserInfoModel, and null-checks it. The
 * module and provider are fixed at construction and read again on each call.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UserInfoContract;
import cn.telnemex.telnemex.mvp.model.UserDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserDataModelFactory implements Factory<UserInfoContract.UserInfoModel> {
  private final UserDataModule module;

  private final Provider<UserDataModel> provider;

  public ProvideUserDataModelFactory(
      UserDataModule module, Provider<UserDataModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserInfoContract.UserInfoModel get() {
    // Throws NullPointerException if the model is null.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.UserInfoModel> create(
      UserDataModule module, Provider<UserDataModel> provider) {
    return new ProvideUserDataModelFactory(module, provider);
  }
}
