/*
 * Produces SubmitContract.SubmitModel for Dagger. Each `get` takes an EditUserDataModel from
 * `modelProvider` and routes it through `EditUserDataModule.provideModel`. The module and provider
 * are fixed at construction, and `create` mirrors the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SubmitContract;
import cn.telnemex.telnemex.mvp.model.EditUserDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditUserDataModule_ProvideModelFactory implements Factory<SubmitContract.SubmitModel> {
  private final EditUserDataModule module;

  private final Provider<EditUserDataModel> modelProvider;

  public EditUserDataModule_ProvideModelFactory(
      EditUserDataModule module, Provider<EditUserDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubmitContract.SubmitModel get() {
    // Whether instances are reused is up to `modelProvider`. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitModel> create(
      EditUserDataModule module, Provider<EditUserDataModel> modelProvider) {
    return new EditUserDataModule_ProvideModelFactory(module, modelProvider);
  }
}
