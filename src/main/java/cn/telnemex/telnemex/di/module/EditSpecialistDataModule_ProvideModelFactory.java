/*
 * Resolves the EditSpecialistDataModel contract for Dagger. It takes the concrete model class from
 * `modelProvider` and passes it through `EditSpecialistDataModule.provideModel`. Both classes have
 * the same simple name, so the contract is imported and the concrete model is written fully
 * qualified.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditSpecialistDataModule_ProvideModelFactory implements Factory<EditSpecialistDataModel> {
  private final EditSpecialistDataModule module;

  /**
   * Fully qualified because the simple name here already refers to the imported contract
   * interface.
   */
  private final Provider<cn.telnemex.telnemex.mvp.model.EditSpecialistDataModel> modelProvider;

  public EditSpecialistDataModule_ProvideModelFactory(
      EditSpecialistDataModule module, Provider<cn.telnemex.telnemex.mvp.model.EditSpecialistDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditSpecialistDataModel get() {
    // The provider is called on every `get`. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditSpecialistDataModel> create(
      EditSpecialistDataModule module, Provider<cn.telnemex.telnemex.mvp.model.EditSpecialistDataModel> modelProvider) {
    return new EditSpecialistDataModule_ProvideModelFactory(module, modelProvider);
  }
}
