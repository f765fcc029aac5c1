/*
 * Produces a ShareLinkContract.ShareLinkModel by taking a RecommendPrizeModel from the provider
 * and routing it through RecommendPrizeModule.provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;
import cn.telnemex.telnemex.mvp.model.RecommendPrizeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendPrizeModule_ModelFactory implements Factory<ShareLinkContract.ShareLinkModel> {
  private final RecommendPrizeModule module;

  /**
   * Called once per get(); the factory stores nothing, which leaves instance sharing to this
   * provider.
   */
  private final Provider<RecommendPrizeModel> modelProvider;

  public RecommendPrizeModule_ModelFactory(RecommendPrizeModule module, Provider<RecommendPrizeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareLinkContract.ShareLinkModel get() {
    // A null model from the provider flows straight through provideModel and is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareLinkContract.ShareLinkModel> create(RecommendPrizeModule module, Provider<RecommendPrizeModel> modelProvider) {
    return new RecommendPrizeModule_ModelFactory(module, modelProvider);
  }
}
