/*
 * Supplies HomeContract bindings: the view given to the constructor and MainModel returned as the
 * contract's model, each activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.HomeContract;
import cn.telnemex.telnemex.mvp.model.MainModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 主页
 */
@Module
public class MainModule {
    private HomeContract.HomeView view;

    public MainModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HomeContract.HomeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public HomeContract.HomeModel provideModel(MainModel model) {
        return model;
    }
}
