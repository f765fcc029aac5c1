/*
 * Presents PublishDynamicModule.provideView as a Factory; each get() returns the module's stored
 * view after a non-null check.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishDynamicModule_ViewFactory implements Factory<VideoUploadContract.VideoUploadView> {
  private final PublishDynamicModule module;

  public PublishDynamicModule_ViewFactory(PublishDynamicModule module) {
    this.module = module;
  }

  @Override
  public VideoUploadContract.VideoUploadView get() {
    // A null view passed to PublishDynamicModule's constructor is not caught until this call,
    // which then throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoUploadContract.VideoUploadView> create(PublishDynamicModule module) {
    return new PublishDynamicModule_ViewFactory(module);
  }
}
