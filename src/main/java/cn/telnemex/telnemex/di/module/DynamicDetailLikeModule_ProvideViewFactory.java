/*
 * Supplies Dagger with the DynamicDetailLikeView kept in a DynamicDetailLikeModule, by calling
 * `provideView` on every `get`. `create` only wraps the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailLikeModule_ProvideViewFactory implements Factory<DynamicDetailLikeView> {
  private final DynamicDetailLikeModule module;

  public DynamicDetailLikeModule_ProvideViewFactory(DynamicDetailLikeModule module) {
    this.module = module;
  }

  @Override
  public DynamicDetailLikeView get() {
    // A module created with a null view makes this call throw NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailLikeView> create(
      DynamicDetailLikeModule module) {
    return new DynamicDetailLikeModule_ProvideViewFactory(module);
  }
}
