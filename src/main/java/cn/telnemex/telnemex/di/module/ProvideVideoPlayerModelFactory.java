/*
 * Adapts VideoPlayerModule.provideModel into a Factory of VideoInfoContract.VideoInfoModel. Each
 * get() takes a VideoPlayerModel from the provider, returns it through the module, and rejects
 * null. create is a static alias for the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;
import cn.telnemex.telnemex.mvp.model.VideoPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVideoPlayerModelFactory implements Factory<VideoInfoContract.VideoInfoModel> {
  private final VideoPlayerModule module;

  private final Provider<VideoPlayerModel> provider;

  public ProvideVideoPlayerModelFactory(
      VideoPlayerModule module, Provider<VideoPlayerModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VideoInfoContract.VideoInfoModel get() {
    // The module returns its argument unchanged, so a null from the provider surfaces here as
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoInfoContract.VideoInfoModel> create(
      VideoPlayerModule module, Provider<VideoPlayerModel> provider) {
    return new ProvideVideoPlayerModelFactory(module, provider);
  }
}
