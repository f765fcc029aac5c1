/*
 * Supplies PublishDynamicModel to Dagger by pulling a repository manager, Gson and Application
 * from their providers.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishDynamicModelFactory implements Factory<PublishDynamicModel> {
  /**
   * Held as providers so the values are resolved lazily, once per get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PublishDynamicModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublishDynamicModel get() {
    // Builds a fresh PublishDynamicModel each time; caching per scope is not done here and has to
    // come from the caller of this factory.
    return new PublishDynamicModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<PublishDynamicModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Static convenience that wraps the providers unchanged; a null provider surfaces as a
    // NullPointerException at the first get().
    return new PublishDynamicModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
