/*
 * Exposes WriteSpecialistDataModule.provideView as a Factory of
 * SpecialistDataContract.SpecialistDataView and returns the view stored in that module.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWriteSpecialistDataViewFactory implements Factory<SpecialistDataContract.SpecialistDataView> {
  private final WriteSpecialistDataModule module;

  public ProvideWriteSpecialistDataViewFactory(WriteSpecialistDataModule module) {
    this.module = module;
  }

  @Override
  public SpecialistDataContract.SpecialistDataView get() {
    // A null stored view throws NullPointerException here, when it is looked up, instead of being
    // returned to the caller.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialistDataContract.SpecialistDataView> create(WriteSpecialistDataModule module) {
    return new ProvideWriteSpecialistDataViewFactory(module);
  }
}
