/*
 * Returns the AuthView held by ReportModule.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideViewFactory implements Factory<AuthContract.AuthView> {
    private final ReportModule module;

    public ReportModule_ProvideViewFactory(ReportModule module) {
        this.module = module;
    }

    @Override
    public AuthContract.AuthView get() {
        // Reads the module on every call; a view that was null at construction throws
        // NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that only calls the constructor.
     */
    public static Factory<AuthContract.AuthView> create(ReportModule module) {
        return new ReportModule_ProvideViewFactory(module);
    }
}
