/*
 * Supplies a SentinelContract.SentinelModel by fetching a SpecDataPreviewModel from the provider
 * and passing it through SpecDataPreviewModule.provideModel on each get().
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SentinelContract;
import cn.telnemex.telnemex.mvp.model.SpecDataPreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecDataPreviewModule_ProvideModelFactory implements Factory<SentinelContract.SentinelModel> {
    private final SpecDataPreviewModule module;
    /**
     * Queried on every get(); the factory keeps no instance, so sharing depends on this provider.
     */
    private final Provider<SpecDataPreviewModel> modelProvider;

    public SpecDataPreviewModule_ProvideModelFactory(SpecDataPreviewModule module, Provider<SpecDataPreviewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SentinelContract.SentinelModel get() {
        // provideModel returns its argument, so a null from the provider is caught here and thrown
        // as NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that only calls the constructor.
     */
    public static Factory<SentinelContract.SentinelModel> create(SpecDataPreviewModule module, Provider<SpecDataPreviewModel> modelProvider) {
        return new SpecDataPreviewModule_ProvideModelFactory(module, modelProvider);
    }
}
