/*
 * Adapts UserHomePageModule.provideModel into a Factory of ConsultContract.ConsultModel. Each
 * get() draws a UserHomePageModel from the provider and passes it through the module before a null
 * check. The factory sits in the same package as the module, which lets it call that module's
 * package-private method.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ConsultContract;
import cn.telnemex.telnemex.mvp.model.UserHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserHomePageModelFactory implements Factory<ConsultContract.ConsultModel> {

  private final UserHomePageModule module;

  private final Provider<UserHomePageModel> provider;

  public ProvideUserHomePageModelFactory(UserHomePageModule module, Provider<UserHomePageModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConsultContract.ConsultModel get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsultContract.ConsultModel> create(
      UserHomePageModule module, Provider<UserHomePageModel> provider) {
    return new ProvideUserHomePageModelFactory(module, provider);
  }
}
