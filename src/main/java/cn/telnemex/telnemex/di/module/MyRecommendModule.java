/*
 * Offers the graph the view captured at construction and a MyRecommendModel under
 * RecommendContract's interfaces, both scoped to the activity.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.RecommendContract;
import cn.telnemex.telnemex.mvp.model.MyRecommendModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the RecommendContract view (the screen itself) and model (MyRecommendModel).
 */
@Module
public class MyRecommendModule {
    /**
     * Final, so the bound view cannot be replaced after construction; it is still not checked for
     * null.
     */
    private final RecommendContract.RecommendView view;

    public MyRecommendModule(RecommendContract.RecommendView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public RecommendContract.RecommendView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public RecommendContract.RecommendModel provideModel(MyRecommendModel model) {
        return model;
    }
}
