/*
 * Exposes the LetterView supplied at construction and a ChatListModel as LetterContract bindings,
 * each limited to the activity scope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.LetterContract;
import cn.telnemex.telnemex.mvp.model.ChatListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 私信
 */
@Module
public class ChatListModule {
    private LetterContract.LetterView view;

    public ChatListModule(LetterContract.LetterView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LetterContract.LetterView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public LetterContract.LetterModel provideModel(ChatListModel model) {
        return model;
    }
}
