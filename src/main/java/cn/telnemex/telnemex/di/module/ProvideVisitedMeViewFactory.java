/*
 * Exposes VisitedMeModule.provideView as a Factory of CustomerInfoContract.CustomerInfoView and
 * returns the view the module was built with.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVisitedMeViewFactory implements Factory<CustomerInfoContract.CustomerInfoView> {
  private final VisitedMeModule module;

  public ProvideVisitedMeViewFactory(VisitedMeModule module) {
    this.module = module;
  }

  @Override
  public CustomerInfoContract.CustomerInfoView get() {
    // Reads the module on every call and throws NullPointerException if the stored view is null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoContract.CustomerInfoView> create(VisitedMeModule module) {
    return new ProvideVisitedMeViewFactory(module);
  }
}
