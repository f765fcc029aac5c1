/*
 * Makes the module's stored HomePostView injectable. Each get call reads it from
 * SpecialistDynamicModule and throws NullPointerException when that module was given a null view.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.HomePostContract.HomePostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistDynamicModule_ProvideViewFactory implements Factory<HomePostView> {
  private final SpecialistDynamicModule module;

  public SpecialistDynamicModule_ProvideViewFactory(SpecialistDynamicModule module) {
    this.module = module;
  }

  @Override
  public HomePostView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePostView> create(SpecialistDynamicModule module) {
    return new SpecialistDynamicModule_ProvideViewFactory(module);
  }
}
