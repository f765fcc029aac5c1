/*
 * Returns the ModifyView held by RegisterVerifyModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterVerifyModule_ProvideViewFactory implements Factory<ModifyContract.ModifyView> {
  private final RegisterVerifyModule module;

  public RegisterVerifyModule_ProvideViewFactory(RegisterVerifyModule module) {
    this.module = module;
  }

  @Override
  public ModifyContract.ModifyView get() {
    // No caching: every call reads the module, and a view that was null at construction makes this
    // throw NullPointerException rather than inject null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ModifyContract.ModifyView> create(RegisterVerifyModule module) {
    return new RegisterVerifyModule_ProvideViewFactory(module);
  }
}
