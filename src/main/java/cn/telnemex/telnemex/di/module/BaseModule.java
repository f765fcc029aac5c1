/*
 * Registers two activity-scoped bindings for the graph: the stored PayView instance, and
 * AVChatModel returned as a PayModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PayContract;
import cn.telnemex.telnemex.mvp.model.AVChatModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * The call screen (AVChatActivity): its view and AVChatModel as the PayContract bindings.
 */
@Module
public class BaseModule {
    private PayContract.PayView view;

    public BaseModule(PayContract.PayView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PayContract.PayView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public PayContract.PayModel provideModel(AVChatModel model) {
        return model;
    }
}
