/*
 * Builds AVChatModel objects for Dagger from three providers captured at construction. Each get()
 * call asks the repository-manager, Gson and Application providers for a value, in that order, and
 * passes them straight to the AVChatModel constructor.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AVChatModelFactory implements Factory<AVChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AVChatModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Makes a new AVChatModel on every call and keeps nothing itself, so any sharing of instances is
   * up to the providers and the component using this factory.
   */
  @Override
  public AVChatModel get() {
    return new AVChatModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AVChatModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AVChatModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
