/*
 * Exposes the SpecHomePageView held by SpecialistHomePageModule. Get reads it through getView on
 * every call and throws NullPointerException if the module was constructed with null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecHomePageContract.SpecHomePageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistHomePageModule_ProvideViewFactory implements Factory<SpecHomePageView> {
  private final SpecialistHomePageModule module;

  public SpecialistHomePageModule_ProvideViewFactory(SpecialistHomePageModule module) {
    this.module = module;
  }

  @Override
  public SpecHomePageView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecHomePageView> create(SpecialistHomePageModule module) {
    return new SpecialistHomePageModule_ProvideViewFactory(module);
  }
}
