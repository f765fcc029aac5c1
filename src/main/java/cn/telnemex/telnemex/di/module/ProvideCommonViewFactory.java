/*
 * Wraps AllDynamicModule.provideView as a Factory of ActionListCopyContract.ActionListCopyView and
 * returns the module's answer on every get().
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCommonViewFactory implements Factory<ActionListCopyContract.ActionListCopyView> {
  private final AllDynamicModule module;

  public ProvideCommonViewFactory(AllDynamicModule module) {
    this.module = module;
  }

  @Override
  public ActionListCopyContract.ActionListCopyView get() {
    // A null answer throws NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionListCopyContract.ActionListCopyView> create(AllDynamicModule module) {
    return new ProvideCommonViewFactory(module);
  }
}
