/*
 * Turns BillDetailModule.provideModel into a Factory. get() asks the provider for a
 * BillDetailModel, hands it to the module and returns it as BillDetailModel2. Whether each call
 * yields a fresh model depends on that provider, because this factory stores no result.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BillDetailContract;
import cn.telnemex.telnemex.mvp.model.BillDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBillDetailModelFactory implements Factory<BillDetailContract.BillDetailModel2> {
  private final BillDetailModule module;

  private final Provider<BillDetailModel> provider;

  public ProvideBillDetailModelFactory(
      BillDetailModule module, Provider<BillDetailModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BillDetailContract.BillDetailModel2 get() {
    // Fails with NullPointerException if the result is null.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillDetailContract.BillDetailModel2> create(
      BillDetailModule module, Provider<BillDetailModel> provider) {
    return new ProvideBillDetailModelFactory(module, provider);
  }
}
