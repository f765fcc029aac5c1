/*
 * Hands out the NullContract.NullView from RealNameAuthModule, checking that it is not null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.NullContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealNameAuthModule_ViewFactory implements Factory<NullContract.NullView> {
    private final RealNameAuthModule module;

    public RealNameAuthModule_ViewFactory(RealNameAuthModule module) {
        this.module = module;
    }

    @Override
    public NullContract.NullView get() {
        // Nothing is cached here; each call asks the module again, and a null from provideView
        // throws NullPointerException at injection time.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NullContract.NullView> create(RealNameAuthModule module) {
        return new RealNameAuthModule_ViewFactory(module);
    }
}
