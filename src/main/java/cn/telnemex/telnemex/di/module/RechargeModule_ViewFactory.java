/*
 * Hands out the WalletView held by RechargeModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ViewFactory implements Factory<WalletContract.WalletView> {
  private final RechargeModule module;

  public RechargeModule_ViewFactory(RechargeModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.WalletView get() {
    // Reads the module on every call and throws NullPointerException if the view it was built with
    // is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<WalletContract.WalletView> create(RechargeModule module) {
    return new RechargeModule_ViewFactory(module);
  }
}
