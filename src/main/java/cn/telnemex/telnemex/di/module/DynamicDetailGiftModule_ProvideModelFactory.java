/*
 * Builds DynamicDetailGiftContractModel for Dagger by taking a DynamicDetailGiftModel from
 * `modelProvider` and passing it through `DynamicDetailGiftModule.provideModel`. Both dependencies
 * are final and set once. `create` is a static alias for the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftContractModel;
import cn.telnemex.telnemex.mvp.model.DynamicDetailGiftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicDetailGiftModule_ProvideModelFactory implements Factory<DynamicDetailGiftContractModel> {
  private final DynamicDetailGiftModule module;

  private final Provider<DynamicDetailGiftModel> modelProvider;

  public DynamicDetailGiftModule_ProvideModelFactory(
      DynamicDetailGiftModule module, Provider<DynamicDetailGiftModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicDetailGiftContractModel get() {
    // `modelProvider` is consulted on every call, so that provider decides whether instances are
    // shared. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailGiftContractModel> create(
      DynamicDetailGiftModule module, Provider<DynamicDetailGiftModel> modelProvider) {
    return new DynamicDetailGiftModule_ProvideModelFactory(module, modelProvider);
  }
}
