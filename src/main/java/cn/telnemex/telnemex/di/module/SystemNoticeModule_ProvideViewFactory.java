/*
 * Exposes the SystemNoticeView held by SystemNoticeModule. Get reads it anew on each call and
 * throws NullPointerException if the module was given null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SystemNoticeContract.SystemNoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemNoticeModule_ProvideViewFactory implements Factory<SystemNoticeView> {
  private final SystemNoticeModule module;

  public SystemNoticeModule_ProvideViewFactory(SystemNoticeModule module) {
    this.module = module;
  }

  @Override
  public SystemNoticeView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemNoticeView> create(SystemNoticeModule module) {
    return new SystemNoticeModule_ProvideViewFactory(module);
  }
}
