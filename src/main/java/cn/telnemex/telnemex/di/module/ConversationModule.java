/*
 * Gives the graph the ChatView2 captured at construction and a ConversationModel typed as
 * ChatModel, both bound per activity scope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ChatContract;
import cn.telnemex.telnemex.mvp.model.ConversationModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 咨询（文字/语音/视频）
 */
@Module
public class ConversationModule {
    private ChatContract.ChatView2 view;

    public ConversationModule(ChatContract.ChatView2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ChatContract.ChatView2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ChatContract.ChatModel provideModel(ConversationModel model) {
        return model;
    }
}
