/*
 * Holds the screen passed in at construction and offers it, plus AllDynamicModel, to the graph
 * under ActionListCopyContract types, each scoped to the activity.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract;
import cn.telnemex.telnemex.mvp.model.AllDynamicModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 全部动态
 */
@Module
public class AllDynamicModule {
    private ActionListCopyContract.ActionListCopyView view;

    public AllDynamicModule(ActionListCopyContract.ActionListCopyView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ActionListCopyContract.ActionListCopyView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ActionListCopyContract.ActionListCopyModel provideModel(AllDynamicModel model) {
        return model;
    }
}
