/*
 * Hands Dagger new ReceiveGiftModel objects built from a repository-manager provider, a Gson
 * provider and an Application provider.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveGiftModelFactory implements Factory<ReceiveGiftModel> {
  /**
   * Providers are resolved only inside get(), not at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReceiveGiftModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReceiveGiftModel get() {
    // Calls all three providers on every invocation and returns a new model each time; keeping one
    // per scope is the job of whatever wraps this factory.
    return new ReceiveGiftModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ReceiveGiftModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Thin static wrapper around the constructor; a null provider passes silently here and throws
    // later in get().
    return new ReceiveGiftModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
