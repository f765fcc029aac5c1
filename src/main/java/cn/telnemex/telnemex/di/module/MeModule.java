/*
 * Exposes the view captured at construction and MeModel to the graph as FindMyInfoContract's view
 * and model, both scoped to the activity.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.FindMyInfoContract;
import cn.telnemex.telnemex.mvp.model.MeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 我的
 */
@Module
public class MeModule {
    private FindMyInfoContract.FindMyInfoView view;

    public MeModule(FindMyInfoContract.FindMyInfoView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public FindMyInfoContract.FindMyInfoView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public FindMyInfoContract.FindMyInfoModel provideModel(MeModel model) {
        return model;
    }
}
