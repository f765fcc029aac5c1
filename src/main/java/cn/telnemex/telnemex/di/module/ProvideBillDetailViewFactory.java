/*
 * Exposes BillDetailModule.provideView as a Factory, so every get() returns the view that module
 * was constructed with.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BillDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBillDetailViewFactory implements Factory<BillDetailContract.BillDetailView> {
  private final BillDetailModule module;

  public ProvideBillDetailViewFactory(BillDetailModule module) {
    this.module = module;
  }

  @Override
  public BillDetailContract.BillDetailView get() {
    // A null view throws NullPointerException here, when the view is looked up, rather than when
    // it is first used.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillDetailContract.BillDetailView> create(BillDetailModule module) {
    return new ProvideBillDetailViewFactory(module);
  }
}
