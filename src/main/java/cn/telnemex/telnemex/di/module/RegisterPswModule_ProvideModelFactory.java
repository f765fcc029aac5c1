/*
 * Supplies a RegisterContract.RegisterModel2 by taking a RegisterPswModel from the provider and
 * passing it through RegisterPswModule.provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RegisterContract;
import cn.telnemex.telnemex.mvp.model.RegisterPswModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPswModule_ProvideModelFactory implements Factory<RegisterContract.RegisterModel2> {
  private final RegisterPswModule module;

  /**
   * Queried on every get(); whether model instances are shared depends on this provider, not on
   * the factory.
   */
  private final Provider<RegisterPswModel> modelProvider;

  public RegisterPswModule_ProvideModelFactory(RegisterPswModule module, Provider<RegisterPswModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.RegisterModel2 get() {
    // A null from the provider passes through provideModel unchanged and makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.RegisterModel2> create(RegisterPswModule module, Provider<RegisterPswModel> modelProvider) {
    return new RegisterPswModule_ProvideModelFactory(module, modelProvider);
  }
}
