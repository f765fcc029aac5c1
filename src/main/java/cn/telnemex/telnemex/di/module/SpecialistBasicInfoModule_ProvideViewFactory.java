/*
 * Republishes the view stored in SpecialistBasicInfoModule as the PlaceholderView binding. Get
 * reads the view back from the module on every call. It throws NullPointerException when the
 * module was constructed with a null view.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistBasicInfoModule_ProvideViewFactory implements Factory<PlaceholderContract2.PlaceholderView> {
  private final SpecialistBasicInfoModule module;

  public SpecialistBasicInfoModule_ProvideViewFactory(SpecialistBasicInfoModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderContract2.PlaceholderView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceholderContract2.PlaceholderView> create(SpecialistBasicInfoModule module) {
    return new SpecialistBasicInfoModule_ProvideViewFactory(module);
  }
}
