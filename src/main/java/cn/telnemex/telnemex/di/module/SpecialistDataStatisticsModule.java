/*
 * Holds the SentinelView handed to its constructor and binds SpecialistDataStatisticsModel to the
 * SentinelModel contract. Both provides methods are ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SentinelContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistDataStatisticsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家数据统计
 */

@Module
public class SpecialistDataStatisticsModule {
    /**
     * Kept as given; a null value is caught only by the view factory's null check at get time.
     */
    private SentinelContract2.SentinelView view;

    public SpecialistDataStatisticsModule(SentinelContract2.SentinelView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SentinelContract2.SentinelView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    SentinelContract2.SentinelModel provideDataSource(SpecialistDataStatisticsModel model) {
        return model;
    }
}
