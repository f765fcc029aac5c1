/*
 * Dagger factory that returns the ActionListView held by a SpecPersonalDynamicModule. Every get()
 * calls provideView() again, since no instance is stored here. A null view is rejected with a
 * NullPointerException carrying the message below.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecPersonalDynamicModule_ProvideViewFactory implements Factory<ActionListContract.ActionListView> {
  private final SpecPersonalDynamicModule module;

  public SpecPersonalDynamicModule_ProvideViewFactory(SpecPersonalDynamicModule module) {
    this.module = module;
  }

  @Override
  public ActionListContract.ActionListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionListContract.ActionListView> create(SpecPersonalDynamicModule module) {
    return new SpecPersonalDynamicModule_ProvideViewFactory(module);
  }
}
