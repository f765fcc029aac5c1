/*
 * Produces UpdateDataContract.Model. Each get call obtains an UpdateDataModel from the provider
 * and passes it through the module's provideDataSource, which returns it as the contract type. No
 * instance is kept between calls.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UpdateDataContract;
import cn.telnemex.telnemex.mvp.model.UpdateDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateDataModule_ProvideDataSourceFactory implements Factory<UpdateDataContract.Model> {
  private final UpdateDataModule module;

  private final Provider<UpdateDataModel> modelProvider;

  public UpdateDataModule_ProvideDataSourceFactory(
      UpdateDataModule module, Provider<UpdateDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdateDataContract.Model get() {
    // Throws NullPointerException with the message below if the provider returned null, because
    // provideDataSource forwards that null unchanged.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateDataContract.Model> create(
      UpdateDataModule module, Provider<UpdateDataModel> modelProvider) {
    return new UpdateDataModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
