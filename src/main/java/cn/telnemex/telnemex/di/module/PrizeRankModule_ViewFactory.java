/*
 * Wraps PrizeRankModule.provideView as a Factory whose get() returns the module's stored view, or
 * throws if that view is null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrizeRankModule_ViewFactory implements Factory<RecommendListContract.RecommendListView> {
  private final PrizeRankModule module;

  public PrizeRankModule_ViewFactory(PrizeRankModule module) {
    this.module = module;
  }

  @Override
  public RecommendListContract.RecommendListView get() {
    // This is where a null view given to PrizeRankModule's constructor first surfaces, as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendListContract.RecommendListView> create(PrizeRankModule module) {
    return new PrizeRankModule_ViewFactory(module);
  }
}
