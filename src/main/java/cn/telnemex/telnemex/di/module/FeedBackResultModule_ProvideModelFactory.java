/*
 * Supplies PlaceholderContract.PlaceholderModel to Dagger. `get` pulls a FeedBackResultModel from
 * `modelProvider` and routes it through `FeedBackResultModule.provideModel`. The module and
 * provider are captured once and never replaced.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract;
import cn.telnemex.telnemex.mvp.model.FeedBackResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackResultModule_ProvideModelFactory implements Factory<PlaceholderContract.PlaceholderModel> {
  private final FeedBackResultModule module;

  private final Provider<FeedBackResultModel> modelProvider;

  public FeedBackResultModule_ProvideModelFactory(
      FeedBackResultModule module, Provider<FeedBackResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlaceholderContract.PlaceholderModel get() {
    // The provider runs before the module on each call, so its scoping decides reuse. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and provider.
   */
  public static Factory<PlaceholderContract.PlaceholderModel> create(
      FeedBackResultModule module, Provider<FeedBackResultModel> modelProvider) {
    return new FeedBackResultModule_ProvideModelFactory(module, modelProvider);
  }
}
