/*
 * Produces a WalletContract.WalletModel by taking a RechargeModel from the provider and passing it
 * through RechargeModule.provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.WalletContract;
import cn.telnemex.telnemex.mvp.model.RechargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ModelFactory implements Factory<WalletContract.WalletModel> {
  private final RechargeModule module;

  /**
   * Asked afresh on each get(); this factory holds no instance of its own.
   */
  private final Provider<RechargeModel> modelProvider;

  public RechargeModule_ModelFactory(RechargeModule module, Provider<RechargeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletContract.WalletModel get() {
    // A null model from the provider passes through provideModel and makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletContract.WalletModel> create(RechargeModule module, Provider<RechargeModel> modelProvider) {
    return new RechargeModule_ModelFactory(module, modelProvider);
  }
}
