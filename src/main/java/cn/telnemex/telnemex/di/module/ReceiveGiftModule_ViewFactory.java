/*
 * Returns the EmptyContentView stored in ReceiveGiftModule each time get() is called.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EmptyContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveGiftModule_ViewFactory implements Factory<EmptyContentContract.EmptyContentView> {
  private final ReceiveGiftModule module;

  public ReceiveGiftModule_ViewFactory(ReceiveGiftModule module) {
    this.module = module;
  }

  @Override
  public EmptyContentContract.EmptyContentView get() {
    // provideView returns the constructor argument, so a module built with a null view fails here
    // with NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContentContract.EmptyContentView> create(ReceiveGiftModule module) {
    return new ReceiveGiftModule_ViewFactory(module);
  }
}
