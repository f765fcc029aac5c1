/*
 * Supplies MarkerContract bindings: the stored view from the constructor and ChooseDomainModel
 * returned as the contract's model type, both with activity scope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.MarkerContract;
import cn.telnemex.telnemex.mvp.model.ChooseDomainModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 筛选领域
 */
@Module
public class ChooseDomainModule {
    private MarkerContract.MarkerView view;

    public ChooseDomainModule(MarkerContract.MarkerView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MarkerContract.MarkerView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public MarkerContract.MarkerModel provideModel(ChooseDomainModel model) {
        return model;
    }
}
