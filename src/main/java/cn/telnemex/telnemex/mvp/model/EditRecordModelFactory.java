/*
 * Builds EditRecordModel objects for Dagger from three stored providers. The constructor and
 * create only keep the providers, and get delegates to provideInstance, which makes a new model on
 * each call.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRecordModelFactory implements Factory<EditRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditRecordModel get() {
    return provideInstance();
  }

  public EditRecordModel provideInstance() {
    // Each call reads every provider afresh and passes the repository manager, Gson and
    // Application in that order.
    return new EditRecordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<EditRecordModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EditRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
