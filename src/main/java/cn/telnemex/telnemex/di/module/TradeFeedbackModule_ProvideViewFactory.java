/*
 * Makes the module's ActivityOperationView injectable. Each get delegates to
 * TradeFeedbackModule.getView and throws NullPointerException when the module holds a null view.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActivityOperationContract.ActivityOperationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeFeedbackModule_ProvideViewFactory implements Factory<ActivityOperationView> {
  private final TradeFeedbackModule module;

  public TradeFeedbackModule_ProvideViewFactory(TradeFeedbackModule module) {
    this.module = module;
  }

  @Override
  public ActivityOperationView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityOperationView> create(TradeFeedbackModule module) {
    return new TradeFeedbackModule_ProvideViewFactory(module);
  }
}
