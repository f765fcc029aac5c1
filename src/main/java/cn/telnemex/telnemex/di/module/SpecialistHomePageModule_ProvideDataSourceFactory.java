/*
 * Produces SpecHomePageModel. Each get call asks the provider for a SpecialistHomePageModel and
 * routes it through the module's provideDataSource, which returns the same object as the contract
 * type. No result is stored between calls.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecHomePageContract.SpecHomePageModel;
import cn.telnemex.telnemex.mvp.model.SpecialistHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistHomePageModule_ProvideDataSourceFactory implements Factory<SpecHomePageModel> {
  private final SpecialistHomePageModule module;

  private final Provider<SpecialistHomePageModel> modelProvider;

  public SpecialistHomePageModule_ProvideDataSourceFactory(
      SpecialistHomePageModule module, Provider<SpecialistHomePageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecHomePageModel get() {
    // The null check turns a null model from the provider into an immediate NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecHomePageModel> create(
      SpecialistHomePageModule module, Provider<SpecialistHomePageModel> modelProvider) {
    return new SpecialistHomePageModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
