/*
 * Supplies HomePostModel by fetching a SpecialistDynamicModel from the provider on each get. It
 * passes that object through SpecialistDynamicModule.provideDataSource, which returns it
 * unchanged. The factory itself keeps only the module and provider references.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.HomePostContract.HomePostModel;
import cn.telnemex.telnemex.mvp.model.SpecialistDynamicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistDynamicModule_ProvideDataSourceFactory implements Factory<HomePostModel> {
  private final SpecialistDynamicModule module;

  private final Provider<SpecialistDynamicModel> modelProvider;

  public SpecialistDynamicModule_ProvideDataSourceFactory(
      SpecialistDynamicModule module, Provider<SpecialistDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePostModel get() {
    // Fails with NullPointerException and the message below if the provider handed back null.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePostModel> create(
      SpecialistDynamicModule module, Provider<SpecialistDynamicModel> modelProvider) {
    return new SpecialistDynamicModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
