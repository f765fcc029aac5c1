/*
 * Dagger factory that hands out the SentinelContract.SentinelView held by a SpecDataPreviewModule.
 * It stores only the module and no instance, so each get() calls provideView() again. A null
 * result throws a NullPointerException with the message below instead of being injected.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SentinelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecDataPreviewModule_ProvideViewFactory implements Factory<SentinelContract.SentinelView> {
    private final SpecDataPreviewModule module;

    public SpecDataPreviewModule_ProvideViewFactory(SpecDataPreviewModule module) {
        this.module = module;
    }

    @Override
    public SentinelContract.SentinelView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SentinelContract.SentinelView> create(SpecDataPreviewModule module) {
        return new SpecDataPreviewModule_ProvideViewFactory(module);
    }
}
