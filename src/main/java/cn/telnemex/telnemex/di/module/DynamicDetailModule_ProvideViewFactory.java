/*
 * Hands Dagger the DynamicDetailView held by a DynamicDetailModule. `get` re-reads it through
 * `provideView`, and `create` calls the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailModule_ProvideViewFactory implements Factory<DynamicDetailView> {
  private final DynamicDetailModule module;

  public DynamicDetailModule_ProvideViewFactory(DynamicDetailModule module) {
    this.module = module;
  }

  @Override
  public DynamicDetailView get() {
    // Fails with NullPointerException if the module's view is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailView> create(
      DynamicDetailModule module) {
    return new DynamicDetailModule_ProvideViewFactory(module);
  }
}
