/*
 * The view is fixed once in the constructor and the field is final, so every request returns that
 * same object; the model is whatever RecodPeopleRankModel the graph passes to provideModel.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendPageContract;
import cn.telnemex.telnemex.mvp.model.RecodPeopleRankModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the RecommendPageContract view (the screen itself) and model (RecodPeopleRankModel).
 */
@Module
public class RecodPeopleRankModule {
    private final RecommendPageContract.RecommendPageView view;

    public RecodPeopleRankModule(RecommendPageContract.RecommendPageView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public RecommendPageContract.RecommendPageView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public RecommendPageContract.RecommendPageModel provideModel(RecodPeopleRankModel model) {
        return model;
    }
}
