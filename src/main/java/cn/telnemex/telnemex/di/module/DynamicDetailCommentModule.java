/*
 * Keeps the DynamicCommentView passed to its constructor and exposes it. It also returns an
 * injected DynamicDetailCommentModel, typed as the DynamicCommentModel2 contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicCommentContract;
import cn.telnemex.telnemex.mvp.model.DynamicDetailCommentModel;

import com.jess.arms.di.scope.ActivityScope;

public class DynamicDetailCommentModule {
    private DynamicCommentContract.DynamicCommentView view;

    public DynamicDetailCommentModule(DynamicCommentContract.DynamicCommentView view) {
        this.view = view;
    }

    @ActivityScope
    public DynamicCommentContract.DynamicCommentView provideView() {
        return this.view;
    }


    @ActivityScope
    public DynamicCommentContract.DynamicCommentModel2 provideModel(DynamicDetailCommentModel model) {
        return model;
    }

}
