/*
 * Builds RechargeModel objects for Dagger, drawing each of the three constructor arguments from
 * its own provider.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeModelFactory implements Factory<RechargeModel> {
  /**
   * Kept as providers so values are fetched at build time rather than at factory creation.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RechargeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeModel get() {
    // Each call creates a separate RechargeModel; nothing here caches it, so scoping relies on the
    // code that wraps this factory.
    return new RechargeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RechargeModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Just wraps the constructor; null providers are accepted here and fail at the first get().
    return new RechargeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
