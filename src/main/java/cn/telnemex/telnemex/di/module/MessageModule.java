/*
 * Registers MsgTabsContract bindings: the view passed in when the module is built, and
 * MessageModel as the contract model, both activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.MsgTabsContract;
import cn.telnemex.telnemex.mvp.model.MessageModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 消息
 */
@Module
public class MessageModule {
    private MsgTabsContract.MsgTabsView view;

    public MessageModule(MsgTabsContract.MsgTabsView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MsgTabsContract.MsgTabsView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public MsgTabsContract.MsgTabsModel provideModel(MessageModel model) {
        return model;
    }
}
