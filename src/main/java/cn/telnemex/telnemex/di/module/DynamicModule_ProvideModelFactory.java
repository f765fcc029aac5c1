/*
 * Produces BlankContract.BlankModel for Dagger. `get` obtains a DynamicModel from `modelProvider`
 * and passes it to `DynamicModule.provideModel`. It can do so because both classes share a
 * package. `create` is the static counterpart of the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BlankContract;
import cn.telnemex.telnemex.mvp.model.DynamicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicModule_ProvideModelFactory implements Factory<BlankContract.BlankModel> {
  private final DynamicModule module;

  private final Provider<DynamicModel> modelProvider;

  public DynamicModule_ProvideModelFactory(
      DynamicModule module, Provider<DynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlankContract.BlankModel get() {
    // Called on every `get`, so that provider's scoping decides reuse. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlankContract.BlankModel> create(
      DynamicModule module, Provider<DynamicModel> modelProvider) {
    return new DynamicModule_ProvideModelFactory(module, modelProvider);
  }
}
