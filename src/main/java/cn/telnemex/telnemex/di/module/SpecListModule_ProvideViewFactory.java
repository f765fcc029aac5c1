/*
 * Dagger factory supplying the SpecialistListView held by a SpecListModule. Each get() calls
 * provideView() again, since nothing is cached here. A null view throws a NullPointerException
 * carrying the message below.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecListModule_ProvideViewFactory implements Factory<SpecialistListContract.SpecialistListView> {
  private final SpecListModule module;

  public SpecListModule_ProvideViewFactory(SpecListModule module) {
    this.module = module;
  }

  @Override
  public SpecialistListContract.SpecialistListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialistListContract.SpecialistListView> create(SpecListModule module) {
    return new SpecListModule_ProvideViewFactory(module);
  }
}
