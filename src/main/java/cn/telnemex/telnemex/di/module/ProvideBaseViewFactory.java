/*
 * Wraps UpdateDataModule.getView as a Factory of VoidContract.VoidView and returns whatever the
 * module gives on each get().
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VoidContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBaseViewFactory implements Factory<VoidContract.VoidView> {
  private final UpdateDataModule module;

  public ProvideBaseViewFactory(UpdateDataModule module) {
    this.module = module;
  }

  @Override
  public VoidContract.VoidView get() {
    // If getView returns null, this throws NullPointerException instead of passing the null on.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoidContract.VoidView> create(UpdateDataModule module) {
    return new ProvideBaseViewFactory(module);
  }
}
