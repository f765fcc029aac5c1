/*
 * Adapts PrizeRankModule.provideModel to the Factory interface. It keeps the module and a provider
 * of PrizeRankModel. On each get() it pulls a model from the provider, passes it through the
 * module, and checks that the result is not null before returning it.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendListContract;
import cn.telnemex.telnemex.mvp.model.PrizeRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrizeRankModule_ModelFactory implements Factory<RecommendListContract.RecommendListModel> {
  private final PrizeRankModule module;

  private final Provider<PrizeRankModel> modelProvider;

  public PrizeRankModule_ModelFactory(PrizeRankModule module, Provider<PrizeRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendListContract.RecommendListModel get() {
    // Nothing is cached here, so every get() calls modelProvider.get() again; whether callers
    // share one model depends on that provider. A null from provideModel throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience equivalent of the constructor, so callers can hold the result as a plain Factory.
   */
  public static Factory<RecommendListContract.RecommendListModel> create(PrizeRankModule module, Provider<PrizeRankModel> modelProvider) {
    return new PrizeRankModule_ModelFactory(module, modelProvider);
  }
}
