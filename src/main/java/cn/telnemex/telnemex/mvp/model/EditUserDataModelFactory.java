/*
 * Creates EditUserDataModel objects on demand for Dagger. The constructor only stores the
 * repository-manager, Gson and Application providers; the values are resolved later, one call to
 * each provider per get(), and passed in that order to the model constructor.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserDataModelFactory implements Factory<EditUserDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditUserDataModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a fresh model; whether its dependencies are shared depends only on what the
   * providers return.
   */
  @Override
  public EditUserDataModel get() {
    return new EditUserDataModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor, but exposes the result as a plain Factory.
   */
  public static Factory<EditUserDataModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EditUserDataModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
