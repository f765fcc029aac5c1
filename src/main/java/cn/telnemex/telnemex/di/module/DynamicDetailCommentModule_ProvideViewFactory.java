/*
 * Supplies the DynamicCommentView held by a DynamicDetailCommentModule. `get` delegates to
 * `provideView` on each call, and `create` wraps the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailCommentModule_ProvideViewFactory implements Factory<DynamicCommentContract.DynamicCommentView> {
  private final DynamicDetailCommentModule module;

  public DynamicDetailCommentModule_ProvideViewFactory(DynamicDetailCommentModule module) {
    this.module = module;
  }

  @Override
  public DynamicCommentContract.DynamicCommentView get() {
    // A view left null in the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicCommentContract.DynamicCommentView> create(
      DynamicDetailCommentModule module) {
    return new DynamicDetailCommentModule_ProvideViewFactory(module);
  }
}
