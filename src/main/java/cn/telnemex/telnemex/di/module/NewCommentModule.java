/*
 * Gives the graph JudgeDetailContract bindings: the view stored at construction and a
 * NewCommentModel exposed as the contract's model, each activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.JudgeDetailContract;
import cn.telnemex.telnemex.mvp.model.NewCommentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 新评价
 */
@Module
public class NewCommentModule {
    private JudgeDetailContract.JudgeDetailView view;

    public NewCommentModule(JudgeDetailContract.JudgeDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public JudgeDetailContract.JudgeDetailView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public JudgeDetailContract.JudgeDetailModel provideModel(NewCommentModel model) {
        return model;
    }
}
