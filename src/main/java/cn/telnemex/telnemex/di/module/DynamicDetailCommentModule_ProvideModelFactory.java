/*
 * Resolves DynamicCommentModel2 for Dagger. `get` fetches a DynamicDetailCommentModel from
 * `modelProvider`, then routes it through `DynamicDetailCommentModule.provideModel`. The module
 * and provider are stored once and never replaced.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicCommentContract;
import cn.telnemex.telnemex.mvp.model.DynamicDetailCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicDetailCommentModule_ProvideModelFactory implements Factory<DynamicCommentContract.DynamicCommentModel2> {
  private final DynamicDetailCommentModule module;

  private final Provider<DynamicDetailCommentModel> modelProvider;

  public DynamicDetailCommentModule_ProvideModelFactory(
      DynamicDetailCommentModule module, Provider<DynamicDetailCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicCommentContract.DynamicCommentModel2 get() {
    // The provider is called before the module on each `get`. A null from `provideModel` ends in a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the same two arguments.
   */
  public static Factory<DynamicCommentContract.DynamicCommentModel2> create(
      DynamicDetailCommentModule module, Provider<DynamicDetailCommentModel> modelProvider) {
    return new DynamicDetailCommentModule_ProvideModelFactory(module, modelProvider);
  }
}
