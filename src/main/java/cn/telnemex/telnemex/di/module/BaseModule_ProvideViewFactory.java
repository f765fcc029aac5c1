/*
 * Supplies Dagger with the PayView held by a BaseModule. `get` asks the module again on each call,
 * and `create` is a static shorthand for the constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideViewFactory implements Factory<PayContract.PayView> {
  private final BaseModule module;

  public BaseModule_ProvideViewFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public PayContract.PayView get() {
    // If `provideView` returns null, this throws NullPointerException with the message shown, so a
    // null never reaches the injection target.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayContract.PayView> create(BaseModule module) {
    return new BaseModule_ProvideViewFactory(module);
  }
}
