/*
 * Builds an EmptyContentContract.EmptyContentModel by taking a ReceiveGiftModel from the provider
 * and handing it to ReceiveGiftModule.provideModel, which returns that same object.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EmptyContentContract;
import cn.telnemex.telnemex.mvp.model.ReceiveGiftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveGiftModule_ModelFactory implements Factory<EmptyContentContract.EmptyContentModel> {
  private final ReceiveGiftModule module;

  /**
   * Called once per get(); this factory keeps no instance, so sharing depends on the provider.
   */
  private final Provider<ReceiveGiftModel> modelProvider;

  public ReceiveGiftModule_ModelFactory(ReceiveGiftModule module, Provider<ReceiveGiftModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmptyContentContract.EmptyContentModel get() {
    // provideModel returns its argument unchanged, so checkNotNull throws NullPointerException
    // with this message if the provider yielded null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContentContract.EmptyContentModel> create(ReceiveGiftModule module, Provider<ReceiveGiftModel> modelProvider) {
    return new ReceiveGiftModule_ModelFactory(module, modelProvider);
  }
}
