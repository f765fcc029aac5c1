/*
 * Binds the ReportView given at construction and a SettingModel as ReportContract.ReportModel2,
 * both marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ReportContract;
import cn.telnemex.telnemex.mvp.model.SettingModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 设置
 */
@Module
public class SettingModule {
    /**
     * Assigned only by the constructor and handed out as is.
     */
    private ReportContract.ReportView view;

    public SettingModule(ReportContract.ReportView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ReportContract.ReportView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ReportContract.ReportModel2 provideModel(SettingModel model) {
        return model;
    }
}
