/*
 * Returns the OrderSetView stored in ReceiveOrderSetModule, rejecting null.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.OrderSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveOrderSetModule_ViewFactory implements Factory<OrderSetContract.OrderSetView> {
    private final ReceiveOrderSetModule module;

    public ReceiveOrderSetModule_ViewFactory(ReceiveOrderSetModule module) {
        this.module = module;
    }

    @Override
    public OrderSetContract.OrderSetView get() {
        // Each call goes back to the module; a module constructed with a null view makes this
        // throw NullPointerException rather than inject null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderSetContract.OrderSetView> create(ReceiveOrderSetModule module) {
        return new ReceiveOrderSetModule_ViewFactory(module);
    }
}
