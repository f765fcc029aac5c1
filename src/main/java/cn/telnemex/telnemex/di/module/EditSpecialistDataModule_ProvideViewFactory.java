/*
 * Hands Dagger the EditSpecialistDataView held by an EditSpecialistDataModule, reading it through
 * `provideView` on each `get`. `create` only wraps the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditSpecialistDataModule_ProvideViewFactory implements Factory<EditSpecialistDataView> {
  private final EditSpecialistDataModule module;

  public EditSpecialistDataModule_ProvideViewFactory(EditSpecialistDataModule module) {
    this.module = module;
  }

  @Override
  public EditSpecialistDataView get() {
    // Throws NullPointerException here if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditSpecialistDataView> create(
      EditSpecialistDataModule module) {
    return new EditSpecialistDataModule_ProvideViewFactory(module);
  }
}
