/*
 * Supplies ReportFeedbackModel instances to the dependency graph through Dagger's Factory
 * interface. It holds three providers and resolves them only when get() runs.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReportFeedbackModel on every get().
 */
public final class ReportFeedbackModelFactory implements Factory<ReportFeedbackModel> {
  /**
   * These are kept as unresolved providers, so building this factory never constructs a repository
   * manager, a Gson or an Application.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportFeedbackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportFeedbackModel get() {
    // Arguments follow the ReportFeedbackModel constructor's order: repository manager, Gson,
    // Application.
    return new ReportFeedbackModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ReportFeedbackModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReportFeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
