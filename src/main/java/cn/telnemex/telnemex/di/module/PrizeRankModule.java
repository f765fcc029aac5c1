/*
 * Exposes the screen passed in at construction and a PrizeRankModel as RecommendListContract
 * bindings. PrizeRankModule_ViewFactory and PrizeRankModule_ModelFactory call these two methods
 * and reject a null result.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendListContract;
import cn.telnemex.telnemex.mvp.model.PrizeRankModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the RecommendListContract view (the screen itself) and model (PrizeRankModel).
 */
@Module
public class PrizeRankModule {
    /**
     * Final and never null-checked here; a null stored at construction only fails when
     * PrizeRankModule_ViewFactory.get() checks it.
     */
    private final RecommendListContract.RecommendListView view;

    public PrizeRankModule(RecommendListContract.RecommendListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public RecommendListContract.RecommendListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public RecommendListContract.RecommendListModel provideModel(PrizeRankModel model) {
        return model;
    }
}
