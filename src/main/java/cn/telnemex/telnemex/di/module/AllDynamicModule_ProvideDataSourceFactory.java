/*
 * Supplies an ActionListCopyModel binding by taking an AllDynamicModel from its provider and
 * passing it to the module's provideModel method on every get call. The static create method and
 * the public constructor build the same factory, and neither checks its arguments.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract.ActionListCopyModel;
import cn.telnemex.telnemex.mvp.model.AllDynamicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllDynamicModule_ProvideDataSourceFactory
    implements Factory<ActionListCopyModel> {
  private final AllDynamicModule module;

  /**
   * Queried afresh on every get call, because the factory keeps no instance of its own.
   */
  private final Provider<AllDynamicModel> modelProvider;

  public AllDynamicModule_ProvideDataSourceFactory(
      AllDynamicModule module, Provider<AllDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActionListCopyModel get() {
    // If provideModel returns null, a NullPointerException carrying this message is thrown at
    // injection time.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionListCopyModel> create(
      AllDynamicModule module, Provider<AllDynamicModel> modelProvider) {
    return new AllDynamicModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
