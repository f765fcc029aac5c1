/*
 * Delivers an OrderSetContract.OrderSetModel: each get() fetches a ReceiveOrderSetModel from the
 * provider, runs it through ReceiveOrderSetModule.provideModel, and checks the result.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.OrderSetContract;
import cn.telnemex.telnemex.mvp.model.ReceiveOrderSetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveOrderSetModule_ModelFactory implements Factory<OrderSetContract.OrderSetModel> {
    private final ReceiveOrderSetModule module;
    /**
     * Not cached; every get() calls it again, so whether there is one model instance or many
     * depends on what this provider does.
     */
    private final Provider<ReceiveOrderSetModel> modelProvider;

    public ReceiveOrderSetModule_ModelFactory(ReceiveOrderSetModule module, Provider<ReceiveOrderSetModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderSetContract.OrderSetModel get() {
        // Since provideModel returns its argument, a null from the provider surfaces here as a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderSetContract.OrderSetModel> create(ReceiveOrderSetModule module, Provider<ReceiveOrderSetModel> modelProvider) {
        return new ReceiveOrderSetModule_ModelFactory(module, modelProvider);
    }
}
