/*
 * Supplies EditSpecialistDataModel instances to Dagger. It keeps the three providers it is given,
 * and each get() pulls one value from every provider at that moment and hands them, in
 * repository-manager, Gson, Application order, to a new model.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSpecialistDataModelFactory implements Factory<EditSpecialistDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditSpecialistDataModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No instance is cached here; two calls give two distinct models, even when the providers return
   * the same dependencies.
   */
  @Override
  public EditSpecialistDataModel get() {
    return new EditSpecialistDataModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the Factory interface type.
   */
  public static Factory<EditSpecialistDataModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EditSpecialistDataModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
