/*
 * Supplies the OrderSetView handed in at construction and exposes a ReceiveOrderSetModel as the
 * OrderSetModel, both marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.OrderSetContract;
import cn.telnemex.telnemex.mvp.model.ReceiveOrderSetModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 接单设置
 */
@Module
public class ReceiveOrderSetModule {
    private OrderSetContract.OrderSetView view;

    public ReceiveOrderSetModule(OrderSetContract.OrderSetView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OrderSetContract.OrderSetView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public OrderSetContract.OrderSetModel provideModel(ReceiveOrderSetModel model) {
        return model;
    }
}
