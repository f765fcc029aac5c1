/*
 * Returns the ContentTitleView held by RegisterModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideViewFactory implements Factory<ContentTitleContract.ContentTitleView> {
  private final RegisterModule module;

  public RegisterModule_ProvideViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public ContentTitleContract.ContentTitleView get() {
    // Reads the module on each call with no caching; if the module was built with a null view,
    // this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentTitleContract.ContentTitleView> create(RegisterModule module) {
    return new RegisterModule_ProvideViewFactory(module);
  }
}
