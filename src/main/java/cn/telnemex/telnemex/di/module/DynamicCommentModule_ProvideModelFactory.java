/*
 * Produces the DynamicUnreadModel contract for Dagger. It pulls a DynamicCommentModel from
 * `modelProvider` and passes it through `DynamicCommentModule.provideModel`. Both collaborators
 * are fixed at construction, and `create` is the static equivalent of the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract;
import cn.telnemex.telnemex.mvp.model.DynamicCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicCommentModule_ProvideModelFactory implements Factory<DynamicUnreadContract.DynamicUnreadModel> {
  private final DynamicCommentModule module;

  private final Provider<DynamicCommentModel> modelProvider;

  public DynamicCommentModule_ProvideModelFactory(
      DynamicCommentModule module, Provider<DynamicCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicUnreadContract.DynamicUnreadModel get() {
    // The provider is called on every `get`, before the module, so whether callers share one model
    // depends on that provider's scoping. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicUnreadContract.DynamicUnreadModel> create(
      DynamicCommentModule module, Provider<DynamicCommentModel> modelProvider) {
    return new DynamicCommentModule_ProvideModelFactory(module, modelProvider);
  }
}
