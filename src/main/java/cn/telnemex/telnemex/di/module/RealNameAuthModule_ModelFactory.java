/*
 * Produces a NullContract.NullModel on demand by pulling a RealNameAuthModel from its provider and
 * passing it through RealNameAuthModule.provideModel, refusing to return null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.NullContract;
import cn.telnemex.telnemex.mvp.model.RealNameAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealNameAuthModule_ModelFactory implements Factory<NullContract.NullModel> {
    private final RealNameAuthModule module;
    /**
     * Queried on every get() call, so whether callers share one RealNameAuthModel depends on this
     * provider, not on the factory.
     */
    private final Provider<RealNameAuthModel> modelProvider;

    public RealNameAuthModule_ModelFactory(RealNameAuthModule module, Provider<RealNameAuthModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NullContract.NullModel get() {
        // A null from provideModel makes checkNotNull throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NullContract.NullModel> create(RealNameAuthModule module, Provider<RealNameAuthModel> modelProvider) {
        return new RealNameAuthModule_ModelFactory(module, modelProvider);
    }
}
