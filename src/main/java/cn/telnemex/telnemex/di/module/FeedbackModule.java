/*
 * Contributes only a view binding to the graph: the TabView passed in at construction. No model
 * type is bound here.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.TabContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 首页 tab host: binds the fragment as the TabView.
 */
@Module
public class FeedbackModule {
    private TabContract.TabView view;

    public FeedbackModule(TabContract.TabView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public TabContract.TabView provideView() {
        return view;
    }
}
