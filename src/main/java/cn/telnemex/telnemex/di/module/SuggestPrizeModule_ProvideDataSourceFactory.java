/*
 * Delivers SuggestPrizeContract.Model. Each get call obtains a SuggestPrizeModel from the provider
 * and passes it through the module's provideDataSource, which returns the same instance typed as
 * the contract. Nothing is cached inside the factory.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SuggestPrizeContract;
import cn.telnemex.telnemex.mvp.model.SuggestPrizeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestPrizeModule_ProvideDataSourceFactory implements Factory<SuggestPrizeContract.Model> {
  private final SuggestPrizeModule module;

  private final Provider<SuggestPrizeModel> modelProvider;

  public SuggestPrizeModule_ProvideDataSourceFactory(
      SuggestPrizeModule module, Provider<SuggestPrizeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SuggestPrizeContract.Model get() {
    // A null model from the provider passes straight through provideDataSource and raises
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuggestPrizeContract.Model> create(
      SuggestPrizeModule module, Provider<SuggestPrizeModel> modelProvider) {
    return new SuggestPrizeModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
