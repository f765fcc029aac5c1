/*
 * Supplies the ServeCommentModel binding by pulling a SpecialistCommentModel from the provider on
 * each get and routing it through SpecialistCommentModule.provideDataSource. That method returns
 * the same object typed as the contract. Create and the constructor are interchangeable ways to
 * build the factory.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ServeCommentContract.ServeCommentModel;
import cn.telnemex.telnemex.mvp.model.SpecialistCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistCommentModule_ProvideDataSourceFactory implements Factory<ServeCommentModel> {
  private final SpecialistCommentModule module;

  private final Provider<SpecialistCommentModel> modelProvider;

  public SpecialistCommentModule_ProvideDataSourceFactory(
      SpecialistCommentModule module, Provider<SpecialistCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServeCommentModel get() {
    // Throws NullPointerException with the message below whenever the provider yields null,
    // because provideDataSource passes that null through.
    return Preconditions.checkNotNull(
        module.provideDataSource(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServeCommentModel> create(
      SpecialistCommentModule module, Provider<SpecialistCommentModel> modelProvider) {
    return new SpecialistCommentModule_ProvideDataSourceFactory(module, modelProvider);
  }
}
