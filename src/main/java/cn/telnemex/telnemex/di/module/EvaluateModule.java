/*
 * Registers JudgeListContract bindings for the graph: the view supplied to the constructor, and
 * MessageVideoCommentModel presented as the contract's model.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.JudgeListContract;
import cn.telnemex.telnemex.mvp.model.MessageVideoCommentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 评价
 */
@Module
public class EvaluateModule {
    private JudgeListContract.JudgeListView view;

    public EvaluateModule(JudgeListContract.JudgeListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public JudgeListContract.JudgeListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public JudgeListContract.JudgeListModel provideModel(MessageVideoCommentModel model) {
        return model;
    }
}
