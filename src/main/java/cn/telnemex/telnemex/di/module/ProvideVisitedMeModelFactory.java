/*
 * Adapts VisitedMeModule.provideModel into a Factory of CustomerInfoContract.CustomerInfoModel.
 * get() pulls a VisitedMeModel from the provider, passes it through the module and null-checks it.
 * Both collaborators are fixed at construction, and create only forwards to the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;
import cn.telnemex.telnemex.mvp.model.VisitedMeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVisitedMeModelFactory implements Factory<CustomerInfoContract.CustomerInfoModel> {
  private final VisitedMeModule module;

  private final Provider<VisitedMeModel> provider;

  public ProvideVisitedMeModelFactory(
      VisitedMeModule module, Provider<VisitedMeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerInfoContract.CustomerInfoModel get() {
    // A null model throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoContract.CustomerInfoModel> create(
      VisitedMeModule module, Provider<VisitedMeModel> provider) {
    return new ProvideVisitedMeModelFactory(module, provider);
  }
}
