/*
 * Binds the view passed at construction and a ReceiveGiftModel to the EmptyContentContract view
 * and model types, each marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.EmptyContentContract;
import cn.telnemex.telnemex.mvp.model.ReceiveGiftModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 收到的礼物
 */
@Module
public class ReceiveGiftModule {
    /**
     * Assigned only in the constructor; if it is null, the view factory's null check throws.
     */
    private EmptyContentContract.EmptyContentView view;

    public ReceiveGiftModule(EmptyContentContract.EmptyContentView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public EmptyContentContract.EmptyContentView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public EmptyContentContract.EmptyContentModel provideModel(ReceiveGiftModel model) {
        return model;
    }
}
