/*
 * Supplies RecodPeopleRankModel to Dagger by combining a repository manager, a Gson and an
 * Application taken from providers on every request.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecodPeopleRankModelFactory implements Factory<RecodPeopleRankModel> {
  /**
   * Providers are stored untouched and only dereferenced inside get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RecodPeopleRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecodPeopleRankModel get() {
    // Each invocation yields a new RecodPeopleRankModel with freshly drawn arguments; sharing one
    // instance within a scope has to be arranged by whatever holds this factory.
    return new RecodPeopleRankModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RecodPeopleRankModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Static entry that validates nothing, so a null provider shows up only once get() is called.
    return new RecodPeopleRankModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
