/*
 * Supplies the SubmitView held by an EditUserDataModule. `get` calls `provideView` on each
 * request, and `create` wraps the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserDataModule_ProvideViewFactory implements Factory<SubmitContract.SubmitView> {
  private final EditUserDataModule module;

  public EditUserDataModule_ProvideViewFactory(EditUserDataModule module) {
    this.module = module;
  }

  @Override
  public SubmitContract.SubmitView get() {
    // Fails with NullPointerException when the module's view is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitView> create(EditUserDataModule module) {
    return new EditUserDataModule_ProvideViewFactory(module);
  }
}
