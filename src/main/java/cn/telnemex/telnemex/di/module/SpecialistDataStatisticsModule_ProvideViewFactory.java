/*
 * Provides the SentinelView that SpecialistDataStatisticsModule was constructed with. Get
 * delegates to the module's getView on every call. A null view makes get throw
 * NullPointerException instead of injecting null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SentinelContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistDataStatisticsModule_ProvideViewFactory implements Factory<SentinelContract2.SentinelView> {
  private final SpecialistDataStatisticsModule module;

  public SpecialistDataStatisticsModule_ProvideViewFactory(
      SpecialistDataStatisticsModule module) {
    this.module = module;
  }

  @Override
  public SentinelContract2.SentinelView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SentinelContract2.SentinelView> create(SpecialistDataStatisticsModule module) {
    return new SpecialistDataStatisticsModule_ProvideViewFactory(module);
  }
}
