/*
 * Supplies the EditRecordContractView kept by an EditRecordModule. `get` asks `provideView` each
 * time, and `create` only calls the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EditRecordContract.EditRecordContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditRecordModule_ProvideViewFactory implements Factory<EditRecordContractView> {
  private final EditRecordModule module;

  public EditRecordModule_ProvideViewFactory(EditRecordModule module) {
    this.module = module;
  }

  @Override
  public EditRecordContractView get() {
    // A null view in the module surfaces here as NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditRecordContractView> create(EditRecordModule module) {
    return new EditRecordModule_ProvideViewFactory(module);
  }
}
