/*
 * Carries the HomePostView passed at construction and publishes SpecialistDynamicModel as the
 * HomePostModel contract, both under ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.HomePostContract;
import cn.telnemex.telnemex.mvp.model.SpecialistDynamicModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家动态
 */

@Module
public class SpecialistDynamicModule {
    private HomePostContract.HomePostView view;

    public SpecialistDynamicModule(HomePostContract.HomePostView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomePostContract.HomePostView getView() {
        return view;
    }

    /**
     * Returns its argument as-is; the concrete model must implement HomePostModel for this upcast
     * to compile.
     */
    @ActivityScope
    @Provides
    HomePostContract.HomePostModel provideDataSource(SpecialistDynamicModel model) {
        return model;
    }
}
