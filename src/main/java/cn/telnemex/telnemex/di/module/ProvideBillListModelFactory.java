/*
 * Turns BillListModule.provideModel into a Factory of AccountListContract.AccountListModel. get()
 * takes a BillListModel from the provider, passes it through the module and null-checks the
 * result; create only calls the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AccountListContract;
import cn.telnemex.telnemex.mvp.model.BillListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBillListModelFactory implements Factory<AccountListContract.AccountListModel> {
  private final BillListModule module;

  private final Provider<BillListModel> provider;

  public ProvideBillListModelFactory(
      BillListModule module, Provider<BillListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountListContract.AccountListModel get() {
    // The provider is queried on every get(), and a null model from it ends in
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountListContract.AccountListModel> create(
      BillListModule module, Provider<BillListModel> provider) {
    return new ProvideBillListModelFactory(module, provider);
  }
}
