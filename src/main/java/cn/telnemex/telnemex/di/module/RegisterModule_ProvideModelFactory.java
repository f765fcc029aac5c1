/*
 * Creates a ContentTitleContract.ContentTitleModel by pulling a RegisterModel from the provider
 * and passing it through RegisterModule.provideModel each time get() runs.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;
import cn.telnemex.telnemex.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideModelFactory implements Factory<ContentTitleContract.ContentTitleModel> {
  private final RegisterModule module;

  /**
   * Asked again on every get(), since this factory keeps no instance.
   */
  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideModelFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContentTitleContract.ContentTitleModel get() {
    // provideModel hands back its argument, so a null from the provider ends here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentTitleContract.ContentTitleModel> create(RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideModelFactory(module, modelProvider);
  }
}
