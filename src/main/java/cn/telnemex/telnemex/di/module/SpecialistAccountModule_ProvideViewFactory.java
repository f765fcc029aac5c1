/*
 * Dagger factory returning the ReservedView stored in a SpecialistAccountModule. It keeps only the
 * module, so each get() calls provideView() anew. A null view throws a NullPointerException with
 * the message below rather than being injected.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ReservedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistAccountModule_ProvideViewFactory implements Factory<ReservedContract.ReservedView> {
    private final SpecialistAccountModule module;

    public SpecialistAccountModule_ProvideViewFactory(SpecialistAccountModule module) {
        this.module = module;
    }

    @Override
    public ReservedContract.ReservedView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReservedContract.ReservedView> create(SpecialistAccountModule module) {
        return new SpecialistAccountModule_ProvideViewFactory(module);
    }
}
