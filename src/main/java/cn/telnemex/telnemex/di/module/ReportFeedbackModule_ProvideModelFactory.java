/*
 * Each get() asks the provider for a ReportFeedbackModel, runs it through
 * ReportFeedbackModule.provideModel and checks the outcome, keeping no instance between calls.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.FeedContract;
import cn.telnemex.telnemex.mvp.model.ReportFeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the ReportFeedbackModel from the provider through the module as a FeedModel.
 */
public final class ReportFeedbackModule_ProvideModelFactory implements Factory<FeedContract.FeedModel> {
  private final ReportFeedbackModule module;

  /**
   * Because it is queried on every get(), this provider decides whether callers share one
   * ReportFeedbackModel.
   */
  private final Provider<ReportFeedbackModel> modelProvider;

  public ReportFeedbackModule_ProvideModelFactory(ReportFeedbackModule module, Provider<ReportFeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedContract.FeedModel get() {
    // provideModel returns its argument, so a null from the provider reaches checkNotNull and is
    // thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedContract.FeedModel> create(ReportFeedbackModule module, Provider<ReportFeedbackModel> modelProvider) {
    return new ReportFeedbackModule_ProvideModelFactory(module, modelProvider);
  }
}
