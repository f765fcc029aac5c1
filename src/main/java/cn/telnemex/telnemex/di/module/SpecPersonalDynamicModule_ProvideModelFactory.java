/*
 * Dagger factory for the ActionListModel that SpecPersonalDynamicModule provides. Each get() pulls
 * a fresh value from modelProvider and hands it to provideModel. It then checks the returned model
 * for null, throwing a NullPointerException with the message below. The factory holds no instance,
 * so repeated calls repeat both the provider and module calls.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.model.SpecPersonalDynamicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecPersonalDynamicModule_ProvideModelFactory implements Factory<ActionListContract.ActionListModel> {
  private final SpecPersonalDynamicModule module;

  private final Provider<SpecPersonalDynamicModel> modelProvider;

  public SpecPersonalDynamicModule_ProvideModelFactory(SpecPersonalDynamicModule module, Provider<SpecPersonalDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActionListContract.ActionListModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionListContract.ActionListModel> create(SpecPersonalDynamicModule module, Provider<SpecPersonalDynamicModel> modelProvider) {
    return new SpecPersonalDynamicModule_ProvideModelFactory(module, modelProvider);
  }
}
