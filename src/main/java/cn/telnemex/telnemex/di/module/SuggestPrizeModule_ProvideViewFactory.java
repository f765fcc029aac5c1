/*
 * Makes the SuggestPrizeContract.View stored in SuggestPrizeModule injectable. Get calls the
 * module's getView every time and throws NullPointerException with the message shown if that view
 * is null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SuggestPrizeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestPrizeModule_ProvideViewFactory implements Factory<SuggestPrizeContract.View> {
  private final SuggestPrizeModule module;

  public SuggestPrizeModule_ProvideViewFactory(SuggestPrizeModule module) {
    this.module = module;
  }

  @Override
  public SuggestPrizeContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuggestPrizeContract.View> create(SuggestPrizeModule module) {
    return new SuggestPrizeModule_ProvideViewFactory(module);
  }
}
