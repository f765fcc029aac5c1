/*
 * Turns PublishDynamicModule.provideModel into a Factory. It holds the module and a provider of
 * PublishDynamicModel. Each get() fetches a model from that provider, lets the module return it
 * under the contract type, and refuses a null result.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;
import cn.telnemex.telnemex.mvp.model.PublishDynamicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishDynamicModule_ModelFactory implements Factory<VideoUploadContract.VideoUploadModel> {
  private final PublishDynamicModule module;
  private final Provider<PublishDynamicModel> modelProvider;

  public PublishDynamicModule_ModelFactory(PublishDynamicModule module, Provider<PublishDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoUploadContract.VideoUploadModel get() {
    // Because the provider is asked again on every call, repeated get() calls return distinct
    // models unless the provider itself reuses one. A null from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the instance typed as the Factory interface.
   */
  public static Factory<VideoUploadContract.VideoUploadModel> create(PublishDynamicModule module, Provider<PublishDynamicModel> modelProvider) {
    return new PublishDynamicModule_ModelFactory(module, modelProvider);
  }
}
