/*
 * Builds SpecialistBasicInfoModel objects from a repository manager, a Gson and an Application,
 * each taken from its provider when get() runs.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialistBasicInfoModelFactory implements Factory<SpecialistBasicInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SpecialistBasicInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpecialistBasicInfoModel get() {
    // One new model is built per call; any sharing of the three dependencies comes from the
    // providers' own scoping.
    return new SpecialistBasicInfoModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface.
   */
  public static Factory<SpecialistBasicInfoModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SpecialistBasicInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
