/*
 * Exposes ReportFeedbackModule's view through the Factory interface, with a null check on every
 * call.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.FeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FeedView that was stored in the module.
 */
public final class ReportFeedbackModule_ProvideViewFactory implements Factory<FeedContract.FeedView> {
  private final ReportFeedbackModule module;

  public ReportFeedbackModule_ProvideViewFactory(ReportFeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedContract.FeedView get() {
    // Each call goes back to the module; if the module was built with a null view, this throws
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedContract.FeedView> create(ReportFeedbackModule module) {
    return new ReportFeedbackModule_ProvideViewFactory(module);
  }
}
