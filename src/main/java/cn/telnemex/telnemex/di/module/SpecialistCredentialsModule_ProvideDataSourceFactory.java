/*
 * Builds the StubModel binding. Each get call fetches a SpecialistCredentialsModel from the
 * provider and hands it to the module's provideDataSource, which returns it unchanged as the
 * contract type. The factory stores no result, so repeated calls repeat the lookup.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.StubContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistCredentialsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistCredentialsModule_ProvideDataSourceFactory implements Factory<StubContract2.StubModel> {
  private final SpecialistCredentialsModule module;

  private final Provider<SpecialistCredentialsModel> modelProvider;

  public SpecialistCredentialsModule_ProvideDataSourceFactory(
      SpecialistCredentialsModule module, Provider<SpecialistCredentialsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StubContract2.StubModel get() {
    // A null from the provider survives provideDataSource and makes this check throw
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StubContract2.StubModel> create(
      SpecialistCredentialsModule module, Provider<SpecialistCredentialsModel> modelProvider) {
    return new SpecialistCredentialsModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
