/*
 * Gives Dagger the DynamicDetailGiftView stored in a DynamicDetailGiftModule, reading it through
 * `provideView` on each `get`. `create` just invokes the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailGiftModule_ProvideViewFactory implements Factory<DynamicDetailGiftView> {
  private final DynamicDetailGiftModule module;

  public DynamicDetailGiftModule_ProvideViewFactory(DynamicDetailGiftModule module) {
    this.module = module;
  }

  @Override
  public DynamicDetailGiftView get() {
    // Throws NullPointerException here if the module was constructed with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailGiftView> create(
      DynamicDetailGiftModule module) {
    return new DynamicDetailGiftModule_ProvideViewFactory(module);
  }
}
