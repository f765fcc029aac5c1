/*
 * Gives Dagger the BlankView stored in a DynamicModule. It calls the package-private `provideView`
 * each time, and `create` wraps the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BlankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicModule_ProvideViewFactory implements Factory<BlankContract.BlankView> {
  private final DynamicModule module;

  public DynamicModule_ProvideViewFactory(DynamicModule module) {
    this.module = module;
  }

  @Override
  public BlankContract.BlankView get() {
    // Throws NullPointerException if the module was given a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlankContract.BlankView> create(DynamicModule module) {
    return new DynamicModule_ProvideViewFactory(module);
  }
}
