/*
 * Keeps the SpecHomePageView supplied at construction and binds SpecialistHomePageModel to the
 * SpecHomePageModel contract. Both bindings are ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecHomePageContract;
import cn.telnemex.telnemex.mvp.model.SpecialistHomePageModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家个人主页
 */

@Module
public class SpecialistHomePageModule {
    /**
     * Assigned without validation; null is detected only when
     * SpecialistHomePageModule_ProvideViewFactory.get checks it.
     */
    private SpecHomePageContract.SpecHomePageView view;

    public SpecialistHomePageModule(SpecHomePageContract.SpecHomePageView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpecHomePageContract.SpecHomePageView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    SpecHomePageContract.SpecHomePageModel provideDataSource(SpecialistHomePageModel model) {
        return model;
    }
}
