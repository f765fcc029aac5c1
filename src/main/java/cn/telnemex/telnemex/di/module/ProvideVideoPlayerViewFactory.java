/*
 * Exposes VideoPlayerModule.provideView as a Factory and hands back the VideoInfoView fixed in
 * that module.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVideoPlayerViewFactory implements Factory<VideoInfoContract.VideoInfoView> {
  private final VideoPlayerModule module;

  public ProvideVideoPlayerViewFactory(VideoPlayerModule module) {
    this.module = module;
  }

  @Override
  public VideoInfoContract.VideoInfoView get() {
    // Repeated calls return the same view object, and a null view throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoInfoContract.VideoInfoView> create(VideoPlayerModule module) {
    return new ProvideVideoPlayerViewFactory(module);
  }
}
