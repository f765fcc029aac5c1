/*
 * Creates DynamicDetailLikeContractModel for Dagger. Each `get` takes a DynamicDetailLikeModel
 * from `modelProvider` and feeds it to `DynamicDetailLikeModule.provideModel`. The module and
 * provider are captured once, and `create` is a static form of the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeContractModel;
import cn.telnemex.telnemex.mvp.model.DynamicDetailLikeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicDetailLikeModule_ProvideModelFactory implements Factory<DynamicDetailLikeContractModel> {
  private final DynamicDetailLikeModule module;

  private final Provider<DynamicDetailLikeModel> modelProvider;

  public DynamicDetailLikeModule_ProvideModelFactory(
      DynamicDetailLikeModule module, Provider<DynamicDetailLikeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicDetailLikeContractModel get() {
    // Whether repeated calls share one model depends on how `modelProvider` is scoped. A null
    // result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailLikeContractModel> create(
      DynamicDetailLikeModule module, Provider<DynamicDetailLikeModel> modelProvider) {
    return new DynamicDetailLikeModule_ProvideModelFactory(module, modelProvider);
  }
}
