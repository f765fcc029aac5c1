/*
 * Holds the SuggestPrizeContract.View from its constructor and exposes SuggestPrizeModel as
 * SuggestPrizeContract.Model, both with ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SuggestPrizeContract;
import cn.telnemex.telnemex.mvp.model.SuggestPrizeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 建议奖励
 */

@Module
public class SuggestPrizeModule {
    private SuggestPrizeContract.View view;

    public SuggestPrizeModule(SuggestPrizeContract.View view) {
        this.view = view;
    }

    /**
     * Declared public, unlike most sibling modules, so code outside the package can call these
     * methods directly.
     */
    @ActivityScope
    @Provides
    public SuggestPrizeContract.View getView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SuggestPrizeContract.Model provideDataSource(SuggestPrizeModel model) {
        return model;
    }
}
