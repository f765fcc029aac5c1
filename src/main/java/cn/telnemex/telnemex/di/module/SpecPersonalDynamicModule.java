/*
 * Dagger module that binds the ActionListContract view passed to its constructor. It also exposes
 * the injected SpecPersonalDynamicModel as the ActionListModel. Both bindings carry
 * @ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.model.SpecPersonalDynamicModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家个人动态
 */
@Module
public class SpecPersonalDynamicModule {
    private ActionListContract.ActionListView view;

    public SpecPersonalDynamicModule(ActionListContract.ActionListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ActionListContract.ActionListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ActionListContract.ActionListModel provideModel(SpecPersonalDynamicModel model) {
        return model;
    }
}
