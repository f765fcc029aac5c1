/*
 * Supplies ActivityOperationModel by fetching a TradeFeedbackModel from the provider on each get.
 * It routes that model through TradeFeedbackModule.provideDataSource, which returns the same
 * object typed as the contract. The factory caches nothing, so repeated calls depend on the
 * provider for sharing.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActivityOperationContract.ActivityOperationModel;
import cn.telnemex.telnemex.mvp.model.TradeFeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeFeedbackModule_ProvideDataSourceFactory implements Factory<ActivityOperationModel> {
  private final TradeFeedbackModule module;

  private final Provider<TradeFeedbackModel> modelProvider;

  public TradeFeedbackModule_ProvideDataSourceFactory(
      TradeFeedbackModule module, Provider<TradeFeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivityOperationModel get() {
    // A null from the provider is passed through unchanged and triggers NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityOperationModel> create(
      TradeFeedbackModule module, Provider<TradeFeedbackModel> modelProvider) {
    return new TradeFeedbackModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
