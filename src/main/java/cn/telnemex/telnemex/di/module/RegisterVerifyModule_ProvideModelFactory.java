/*
 * Produces a ModifyContract.ModifyModel by fetching a RegisterVerifyModel from the provider and
 * passing it through RegisterVerifyModule.provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ModifyContract;
import cn.telnemex.telnemex.mvp.model.RegisterVerifyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterVerifyModule_ProvideModelFactory implements Factory<ModifyContract.ModifyModel> {
  private final RegisterVerifyModule module;

  /**
   * Called anew on each get(); the factory keeps no instance of the model.
   */
  private final Provider<RegisterVerifyModel> modelProvider;

  public RegisterVerifyModule_ProvideModelFactory(RegisterVerifyModule module, Provider<RegisterVerifyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyContract.ModifyModel get() {
    // Because provideModel returns its argument, a null from the provider is caught here and
    // thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyContract.ModifyModel> create(RegisterVerifyModule module, Provider<RegisterVerifyModel> modelProvider) {
    return new RegisterVerifyModule_ProvideModelFactory(module, modelProvider);
  }
}
