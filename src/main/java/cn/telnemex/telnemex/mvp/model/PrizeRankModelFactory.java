/*
 * Builds PrizeRankModel instances for Dagger from three providers, one per constructor argument.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrizeRankModelFactory implements Factory<PrizeRankModel> {
  /**
   * Providers are kept rather than their values, so each get() draws values at that moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PrizeRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrizeRankModel get() {
    // Every call constructs a new PrizeRankModel. Any one-instance-per-scope behaviour must come
    // from whatever wraps this factory, not from here.
    return new PrizeRankModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<PrizeRankModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Only wraps the three providers and validates nothing, so a null provider fails only when
    // get() runs.
    return new PrizeRankModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
