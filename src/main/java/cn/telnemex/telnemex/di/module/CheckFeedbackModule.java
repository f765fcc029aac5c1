/*
 * Binds the constructor-supplied view and a CheckFeedbackModel to CheckFeedContract's view and
 * model types, scoped to the activity lifetime.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CheckFeedContract;
import cn.telnemex.telnemex.mvp.model.CheckFeedbackModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 审核反馈
 */
@Module
public class CheckFeedbackModule {
    private CheckFeedContract.CheckFeedView view;

    public CheckFeedbackModule(CheckFeedContract.CheckFeedView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CheckFeedContract.CheckFeedView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CheckFeedContract.CheckFeedModel provideModel(CheckFeedbackModel model) {
        return model;
    }
}
