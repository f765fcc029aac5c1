/*
 * Binds the AuthView passed to the constructor and a ReportModel as the AuthModel, both marked
 * ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AuthContract;
import cn.telnemex.telnemex.mvp.model.ReportModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 举报
 */
@Module
public class ReportModule {
    private AuthContract.AuthView view;

    public ReportModule(AuthContract.AuthView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AuthContract.AuthView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public AuthContract.AuthModel provideModel(ReportModel model) {
        return model;
    }
}
