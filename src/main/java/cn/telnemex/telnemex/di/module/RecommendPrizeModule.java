/*
 * Holds the ShareLinkView given at construction in a final field and returns that same object on
 * each request; the model provided is the RecommendPrizeModel the graph injects.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;
import cn.telnemex.telnemex.mvp.model.RecommendPrizeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the ShareLinkContract view (the screen itself) and model (RecommendPrizeModel).
 */
@Module
public class RecommendPrizeModule {
    private final ShareLinkContract.ShareLinkView view;

    public RecommendPrizeModule(ShareLinkContract.ShareLinkView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ShareLinkContract.ShareLinkView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ShareLinkContract.ShareLinkModel provideModel(RecommendPrizeModel model) {
        return model;
    }
}
