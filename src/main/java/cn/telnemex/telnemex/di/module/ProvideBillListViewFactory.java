/*
 * Exposes BillListModule.provideView as a Factory of AccountListContract.AccountListView; get()
 * returns the view the module stores.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AccountListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBillListViewFactory implements Factory<AccountListContract.AccountListView> {
  private final BillListModule module;

  public ProvideBillListViewFactory(BillListModule module) {
    this.module = module;
  }

  @Override
  public AccountListContract.AccountListView get() {
    // Nothing is cached, so each call reads the module again, and a null view throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountListContract.AccountListView> create(BillListModule module) {
    return new ProvideBillListViewFactory(module);
  }
}
