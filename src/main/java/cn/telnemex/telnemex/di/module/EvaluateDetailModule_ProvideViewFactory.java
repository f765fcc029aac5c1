/*
 * Gives Dagger the SimpleView kept in an EvaluateDetailModule by delegating to `provideView` each
 * time. `create` is shorthand for the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SimpleRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluateDetailModule_ProvideViewFactory implements Factory<SimpleRequestContract.SimpleView> {
  private final EvaluateDetailModule module;

  public EvaluateDetailModule_ProvideViewFactory(EvaluateDetailModule module) {
    this.module = module;
  }

  @Override
  public SimpleRequestContract.SimpleView get() {
    // A module constructed with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleRequestContract.SimpleView> create(EvaluateDetailModule module) {
    return new EvaluateDetailModule_ProvideViewFactory(module);
  }
}
