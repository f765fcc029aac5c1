/*
 * Produces the SystemNoticeModel2 binding. Each get call takes a SystemNoticeModel from the
 * provider and hands it to the module's provideDataSource, which returns it unchanged under the
 * contract type. The factory stores only its two references.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SystemNoticeContract.SystemNoticeModel2;
import cn.telnemex.telnemex.mvp.model.SystemNoticeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemNoticeModule_ProvideDataSourceFactory implements Factory<SystemNoticeModel2> {
  private final SystemNoticeModule module;

  private final Provider<SystemNoticeModel> modelProvider;

  public SystemNoticeModule_ProvideDataSourceFactory(
      SystemNoticeModule module, Provider<SystemNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SystemNoticeModel2 get() {
    // Rejects a null from the provider with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemNoticeModel2> create(
      SystemNoticeModule module, Provider<SystemNoticeModel> modelProvider) {
    return new SystemNoticeModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
