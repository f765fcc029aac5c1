/*
 * Holds the PlaceholderView given at construction and exposes it. It also republishes an injected
 * FeedBackResultModel as the PlaceholderContract.PlaceholderModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract;
import cn.telnemex.telnemex.mvp.model.FeedBackResultModel;

import com.jess.arms.di.scope.ActivityScope;

public class FeedBackResultModule {
    private PlaceholderContract.PlaceholderView view;

    public FeedBackResultModule(PlaceholderContract.PlaceholderView view) {
        this.view = view;
    }

    @ActivityScope
    public PlaceholderContract.PlaceholderView provideView() {
        return this.view;
    }


    @ActivityScope
    public PlaceholderContract.PlaceholderModel provideModel(FeedBackResultModel model) {
        return model;
    }

}
