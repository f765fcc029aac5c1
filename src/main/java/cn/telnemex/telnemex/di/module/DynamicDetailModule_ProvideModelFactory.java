/*
 * Supplies DynamicDetailContractModel to Dagger by pulling a DynamicDetailModel from
 * `modelProvider` and routing it through `DynamicDetailModule.provideModel`. Both references are
 * final, and `create` mirrors the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailContractModel;
import cn.telnemex.telnemex.mvp.model.DynamicDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicDetailModule_ProvideModelFactory implements Factory<DynamicDetailContractModel> {
  private final DynamicDetailModule module;

  private final Provider<DynamicDetailModel> modelProvider;

  public DynamicDetailModule_ProvideModelFactory(
      DynamicDetailModule module, Provider<DynamicDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicDetailContractModel get() {
    // The provider is called afresh on each `get`. A null from the module is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailContractModel> create(
      DynamicDetailModule module, Provider<DynamicDetailModel> modelProvider) {
    return new DynamicDetailModule_ProvideModelFactory(module, modelProvider);
  }
}
