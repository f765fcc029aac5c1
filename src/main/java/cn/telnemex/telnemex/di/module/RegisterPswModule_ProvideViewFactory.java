/*
 * Hands out the RegisterView stored in RegisterPswModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPswModule_ProvideViewFactory implements Factory<RegisterContract.RegisterView> {
  private final RegisterPswModule module;

  public RegisterPswModule_ProvideViewFactory(RegisterPswModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.RegisterView get() {
    // Calls the module each time without caching; a view that was null when the module was
    // constructed throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only wraps the constructor.
   */
  public static Factory<RegisterContract.RegisterView> create(RegisterPswModule module) {
    return new RegisterPswModule_ProvideViewFactory(module);
  }
}
