/*
 * Dagger module that binds the SpecialistListView it was constructed with and exposes the injected
 * SpecListModel under the SpecialistListModel contract. Both bindings are @ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;
import cn.telnemex.telnemex.mvp.model.SpecListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家列表
 */
@Module
public class SpecListModule {
    private SpecialistListContract.SpecialistListView view;

    public SpecListModule(SpecialistListContract.SpecialistListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SpecialistListContract.SpecialistListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SpecialistListContract.SpecialistListModel provideModel(SpecListModel model) {
        return model;
    }
}
