/*
 * Yields an AuthContract.AuthModel by taking a ReportModel from the provider and passing it
 * through ReportModule.provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AuthContract;
import cn.telnemex.telnemex.mvp.model.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ProvideModelFactory implements Factory<AuthContract.AuthModel> {
    private final ReportModule module;
    /**
     * Asked once per get(); the factory holds no model between calls.
     */
    private final Provider<ReportModel> modelProvider;

    public ReportModule_ProvideModelFactory(ReportModule module, Provider<ReportModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AuthContract.AuthModel get() {
        // A null from the provider passes through provideModel and makes checkNotNull throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthContract.AuthModel> create(ReportModule module, Provider<ReportModel> modelProvider) {
        return new ReportModule_ProvideModelFactory(module, modelProvider);
    }
}
