/*
 * Registers DynamicReplyContract bindings with the graph: the view captured when the module is
 * built, and CommentDetailModel as the matching model interface.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicReplyContract;
import cn.telnemex.telnemex.mvp.model.CommentDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 评论详情
 */
@Module
public class CommentDetailModule {
    private DynamicReplyContract.DynamicReplyView view;

    public CommentDetailModule(DynamicReplyContract.DynamicReplyView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public DynamicReplyContract.DynamicReplyView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public DynamicReplyContract.DynamicReplyModel provideModel(CommentDetailModel model) {
        return model;
    }
}
