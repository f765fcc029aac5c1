/*
 * Produces the PlaceholderModel binding. Each get call asks the provider for a
 * SpecialistBasicInfoModel and passes it through the module's provideDataSource, which returns
 * that same object. A null result is rejected. The factory caches nothing, so whether callers
 * share one model depends entirely on what the provider hands back.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistBasicInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistBasicInfoModule_ProvideDataSourceFactory implements Factory<PlaceholderContract2.PlaceholderModel> {
  private final SpecialistBasicInfoModule module;

  private final Provider<SpecialistBasicInfoModel> modelProvider;

  public SpecialistBasicInfoModule_ProvideDataSourceFactory(
      SpecialistBasicInfoModule module, Provider<SpecialistBasicInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlaceholderContract2.PlaceholderModel get() {
    // A null model from the provider comes straight back out of provideDataSource and fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceholderContract2.PlaceholderModel> create(
      SpecialistBasicInfoModule module, Provider<SpecialistBasicInfoModel> modelProvider) {
    return new SpecialistBasicInfoModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
