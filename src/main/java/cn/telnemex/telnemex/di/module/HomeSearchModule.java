/*
 * Binds the constructor-supplied view and HomeSearchModel to SearchContract's view and model
 * types, each limited to the activity scope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SearchContract;
import cn.telnemex.telnemex.mvp.model.HomeSearchModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 搜索
 */
@Module
public class HomeSearchModule {
    private SearchContract.SearchView view;

    public HomeSearchModule(SearchContract.SearchView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SearchContract.SearchView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SearchContract.SearchModel provideModel(HomeSearchModel model) {
        return model;
    }
}
