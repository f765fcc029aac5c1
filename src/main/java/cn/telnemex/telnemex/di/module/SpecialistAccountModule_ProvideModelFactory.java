/*
 * Dagger factory for the ReservedModel binding of SpecialistAccountModule. On each get() it
 * obtains a SpecialistAccountModel from modelProvider and passes it to provideModel. It then
 * rejects a null result with a NullPointerException carrying the message below. No instance is
 * kept in this class, so every call runs the provider and the module again.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ReservedContract;
import cn.telnemex.telnemex.mvp.model.SpecialistAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialistAccountModule_ProvideModelFactory implements Factory<ReservedContract.ReservedModel> {
    private final SpecialistAccountModule module;
    private final Provider<SpecialistAccountModel> modelProvider;

    public SpecialistAccountModule_ProvideModelFactory(SpecialistAccountModule module, Provider<SpecialistAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReservedContract.ReservedModel get() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReservedContract.ReservedModel> create(SpecialistAccountModule module, Provider<SpecialistAccountModel> modelProvider) {
        return new SpecialistAccountModule_ProvideModelFactory(module, modelProvider);
    }
}
