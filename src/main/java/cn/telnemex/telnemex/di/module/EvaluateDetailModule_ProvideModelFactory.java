/*
 * Creates SimpleRequestContract.SimpleModel for Dagger by taking an EvaluateDetailModel from
 * `modelProvider` and feeding it to `EvaluateDetailModule.provideModel`. Both references are
 * final, and `create` is the static form of the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SimpleRequestContract;
import cn.telnemex.telnemex.mvp.model.EvaluateDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EvaluateDetailModule_ProvideModelFactory implements Factory<SimpleRequestContract.SimpleModel> {
  private final EvaluateDetailModule module;

  private final Provider<EvaluateDetailModel> modelProvider;

  public EvaluateDetailModule_ProvideModelFactory(
      EvaluateDetailModule module, Provider<EvaluateDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimpleRequestContract.SimpleModel get() {
    // The provider is called anew on every `get`. A null from the module raises
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleRequestContract.SimpleModel> create(
      EvaluateDetailModule module, Provider<EvaluateDetailModel> modelProvider) {
    return new EvaluateDetailModule_ProvideModelFactory(module, modelProvider);
  }
}
