/*
 * Dagger Factory for SpecialistCredentialsModel that keeps three providers and builds a fresh
 * model from them on every get().
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialistCredentialsModelFactory implements Factory<SpecialistCredentialsModel> {
  /**
   * These final fields are set once by the constructor and are the factory's only state, so one
   * instance can serve any number of get() calls.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SpecialistCredentialsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpecialistCredentialsModel get() {
    // Each call resolves all three providers again before constructing the model.
    return new SpecialistCredentialsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SpecialistCredentialsModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SpecialistCredentialsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
