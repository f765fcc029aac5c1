/*
 * Hands Dagger the DynamicUnreadView stored in a DynamicCommentModule. Each `get` reads it from
 * the module again, and `create` just calls the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentModule_ProvideViewFactory implements Factory<DynamicUnreadContract.DynamicUnreadView> {
  private final DynamicCommentModule module;

  public DynamicCommentModule_ProvideViewFactory(DynamicCommentModule module) {
    this.module = module;
  }

  @Override
  public DynamicUnreadContract.DynamicUnreadView get() {
    // If the module was built with a null view, this throws NullPointerException when injection
    // happens rather than when the module is built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicUnreadContract.DynamicUnreadView> create(DynamicCommentModule module) {
    return new DynamicCommentModule_ProvideViewFactory(module);
  }
}
