/*
 * Adapts AuthChooseDomainModule.provideView into a Factory, so each get() returns the view stored
 * in that module instance.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAuthChooseDomainViewFactory implements Factory<BaseContract.BaseView> {
  private final AuthChooseDomainModule module;

  public ProvideAuthChooseDomainViewFactory(AuthChooseDomainModule module) {
    this.module = module;
  }

  @Override
  public BaseContract.BaseView get() {
    // Throws NullPointerException if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and serves as the static entry point.
   */
  public static Factory<BaseContract.BaseView> create(AuthChooseDomainModule module) {
    return new ProvideAuthChooseDomainViewFactory(module);
  }
}
