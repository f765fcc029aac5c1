/*
 * Hands out the ReportView stored in SettingModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<ReportContract.ReportView> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.ReportView get() {
    // No caching; each call reads the module and throws NullPointerException if the view it was
    // built with is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ReportContract.ReportView> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
