/*
 * Gives the graph the screen passed in at construction as a DefaultView, and ChooseCityModel as a
 * DefaultModel, both activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DefaultContract;
import cn.telnemex.telnemex.mvp.model.ChooseCityModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 选择城市
 */
@Module
public class ChooseCityModule {
    private DefaultContract.DefaultView view;

    public ChooseCityModule(DefaultContract.DefaultView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public DefaultContract.DefaultView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public DefaultContract.DefaultModel provideModel(ChooseCityModel model) {
        return model;
    }
}
