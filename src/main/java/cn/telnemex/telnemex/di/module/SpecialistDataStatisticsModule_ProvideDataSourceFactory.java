/*
 * Delivers the SentinelModel binding. On each get it obtains a SpecialistDataStatisticsModel from
 * the provider and passes it through the module's provideDataSource, which returns the same
 * instance typed as the contract. No instance is cached here, so sharing depends on the provider.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SentinelContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistDataStatisticsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistDataStatisticsModule_ProvideDataSourceFactory implements Factory<SentinelContract2.SentinelModel> {
  private final SpecialistDataStatisticsModule module;

  /**
   * Read lazily, inside get, rather than in the constructor, so the model is not created until the
   * binding is first requested.
   */
  private final Provider<SpecialistDataStatisticsModel> modelProvider;

  public SpecialistDataStatisticsModule_ProvideDataSourceFactory(
      SpecialistDataStatisticsModule module,
      Provider<SpecialistDataStatisticsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SentinelContract2.SentinelModel get() {
    // A null coming out of the provider reaches this check unchanged and raises
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SentinelContract2.SentinelModel> create(
      SpecialistDataStatisticsModule module,
      Provider<SpecialistDataStatisticsModel> modelProvider) {
    return new SpecialistDataStatisticsModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
