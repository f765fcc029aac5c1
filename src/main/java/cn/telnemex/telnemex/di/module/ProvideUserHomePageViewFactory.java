/*
 * Exposes UserHomePageModule.provideView, a package-private method, as a Factory of
 * ConsultContract.ConsultView.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ConsultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserHomePageViewFactory implements Factory<ConsultContract.ConsultView> {
  private final UserHomePageModule module;

  public ProvideUserHomePageViewFactory(UserHomePageModule module) {
    this.module = module;
  }

  @Override
  public ConsultContract.ConsultView get() {
    // Returns the module's stored view on each call and throws NullPointerException if it is null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsultContract.ConsultView> create(UserHomePageModule module) {
    return new ProvideUserHomePageViewFactory(module);
  }
}
