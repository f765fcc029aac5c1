/*
 * Produces a ReportContract.ReportModel2 by taking a SettingModel from the provider and passing it
 * through SettingModule.provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ReportContract;
import cn.telnemex.telnemex.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideModelFactory implements Factory<ReportContract.ReportModel2> {
  private final SettingModule module;

  /**
   * Called again on every get(); nothing is cached in this factory.
   */
  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideModelFactory(SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportContract.ReportModel2 get() {
    // provideModel returns its argument, so a null SettingModel from the provider ends as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportContract.ReportModel2> create(SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideModelFactory(module, modelProvider);
  }
}
