/*
 * Returns the RecommendPageView kept in RecodPeopleRankModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecodPeopleRankModule_ViewFactory implements Factory<RecommendPageContract.RecommendPageView> {
  private final RecodPeopleRankModule module;

  public RecodPeopleRankModule_ViewFactory(RecodPeopleRankModule module) {
    this.module = module;
  }

  @Override
  public RecommendPageContract.RecommendPageView get() {
    // The module's view field is final and set in its constructor, so this yields the same object
    // on every call, or throws NullPointerException every time if that object is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendPageContract.RecommendPageView> create(RecodPeopleRankModule module) {
    return new RecodPeopleRankModule_ViewFactory(module);
  }
}
