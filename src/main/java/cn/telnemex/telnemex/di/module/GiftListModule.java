/*
 * Gives the graph GiftContract bindings: the view captured at construction and GiftListModel
 * exposed as the contract's model, both activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.GiftContract;
import cn.telnemex.telnemex.mvp.model.GiftListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 礼物列表
 */
@Module
public class GiftListModule {
    private GiftContract.GiftView view;

    public GiftListModule(GiftContract.GiftView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public GiftContract.GiftView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public GiftContract.GiftModel provideModel(GiftListModel model) {
        return model;
    }
}
