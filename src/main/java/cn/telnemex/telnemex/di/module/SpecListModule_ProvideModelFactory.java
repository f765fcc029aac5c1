/*
 * Dagger factory for the SpecialistListModel binding of SpecListModule. On every get() it first
 * asks modelProvider for a SpecListModel and then passes that object to the module's provideModel.
 * It throws a NullPointerException with the message below if the result is null. This class stores
 * no instance itself, so each call repeats both steps.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;
import cn.telnemex.telnemex.mvp.model.SpecListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecListModule_ProvideModelFactory implements Factory<SpecialistListContract.SpecialistListModel> {
  private final SpecListModule module;

  private final Provider<SpecListModel> modelProvider;

  public SpecListModule_ProvideModelFactory(SpecListModule module, Provider<SpecListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecialistListContract.SpecialistListModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialistListContract.SpecialistListModel> create(SpecListModule module, Provider<SpecListModel> modelProvider) {
    return new SpecListModule_ProvideModelFactory(module, modelProvider);
  }
}
