/*
 * Hands out the ShareLinkView kept in RecommendPrizeModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendPrizeModule_ViewFactory implements Factory<ShareLinkContract.ShareLinkView> {
  private final RecommendPrizeModule module;

  public RecommendPrizeModule_ViewFactory(RecommendPrizeModule module) {
    this.module = module;
  }

  @Override
  public ShareLinkContract.ShareLinkView get() {
    // Because the module's field is final, every call returns the same view, and a null view
    // throws NullPointerException on every call.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only calls the constructor.
   */
  public static Factory<ShareLinkContract.ShareLinkView> create(RecommendPrizeModule module) {
    return new RecommendPrizeModule_ViewFactory(module);
  }
}
