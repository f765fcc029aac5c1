/*
 * Binds the FeedView given at construction and a ReportFeedbackModel as the FeedModel, both marked
 * ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.FeedContract;
import cn.telnemex.telnemex.mvp.model.ReportFeedbackModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 举报反馈
 */
@Module
public class ReportFeedbackModule {
    private FeedContract.FeedView view;

    public ReportFeedbackModule(FeedContract.FeedView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public FeedContract.FeedView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public FeedContract.FeedModel provideModel(ReportFeedbackModel model) {
        return model;
    }
}
