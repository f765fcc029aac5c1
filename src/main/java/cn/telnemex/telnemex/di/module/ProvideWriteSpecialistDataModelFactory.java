/*
 * Adapts WriteSpecialistDataModule.provideModel into a Factory of
 * SpecialistDataContract.SpecialistModel. Each get() takes a WriteSpecialistDataModel from the
 * provider, lets the module return it under the contract type, and null-checks the result. The
 * factory keeps no state beyond the module and provider given to its constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;
import cn.telnemex.telnemex.mvp.model.WriteSpecialistDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideWriteSpecialistDataModelFactory implements Factory<SpecialistDataContract.SpecialistModel> {
  private final WriteSpecialistDataModule module;

  private final Provider<WriteSpecialistDataModel> provider;

  public ProvideWriteSpecialistDataModelFactory(
      WriteSpecialistDataModule module, Provider<WriteSpecialistDataModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SpecialistDataContract.SpecialistModel get() {
    // Fails with NullPointerException if the model comes back null.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialistDataContract.SpecialistModel> create(
      WriteSpecialistDataModule module, Provider<WriteSpecialistDataModel> provider) {
    return new ProvideWriteSpecialistDataModelFactory(module, provider);
  }
}
