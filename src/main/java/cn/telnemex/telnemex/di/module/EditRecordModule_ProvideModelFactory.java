/*
 * Builds EditRecordContractModel for Dagger by pulling an EditRecordModel from `modelProvider` and
 * passing it through `EditRecordModule.provideModel`. Both dependencies are set once, and `create`
 * is a static alias for the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractModel;
import cn.telnemex.telnemex.mvp.model.EditRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditRecordModule_ProvideModelFactory implements Factory<EditRecordContractModel> {
  private final EditRecordModule module;

  private final Provider<EditRecordModel> modelProvider;

  public EditRecordModule_ProvideModelFactory(
      EditRecordModule module, Provider<EditRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditRecordContractModel get() {
    // The provider is consulted on each call. A null coming back from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditRecordContractModel> create(
      EditRecordModule module, Provider<EditRecordModel> modelProvider) {
    return new EditRecordModule_ProvideModelFactory(module, modelProvider);
  }
}
