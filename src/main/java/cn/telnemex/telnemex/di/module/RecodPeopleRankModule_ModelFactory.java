/*
 * Supplies a RecommendPageContract.RecommendPageModel by fetching a RecodPeopleRankModel from the
 * provider and passing it through RecodPeopleRankModule.provideModel on every get().
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendPageContract;
import cn.telnemex.telnemex.mvp.model.RecodPeopleRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecodPeopleRankModule_ModelFactory implements Factory<RecommendPageContract.RecommendPageModel> {
  private final RecodPeopleRankModule module;

  /**
   * No caching here: each get() calls this provider, so the provider decides whether instances are
   * shared.
   */
  private final Provider<RecodPeopleRankModel> modelProvider;

  public RecodPeopleRankModule_ModelFactory(RecodPeopleRankModule module, Provider<RecodPeopleRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendPageContract.RecommendPageModel get() {
    // provideModel returns its argument, so a null from the provider is caught by checkNotNull and
    // thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendPageContract.RecommendPageModel> create(RecodPeopleRankModule module, Provider<RecodPeopleRankModel> modelProvider) {
    return new RecodPeopleRankModule_ModelFactory(module, modelProvider);
  }
}
