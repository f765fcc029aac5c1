/*
 * Binds the SentinelView given at construction and a SpecDataPreviewModel as the SentinelModel,
 * both marked ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SentinelContract;
import cn.telnemex.telnemex.mvp.model.SpecDataPreviewModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家资料预览
 */
@Module
public class SpecDataPreviewModule {
    /**
     * Set only by the constructor; a null value is rejected later by the view factory's null
     * check.
     */
    private SentinelContract.SentinelView view;

    public SpecDataPreviewModule(SentinelContract.SentinelView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SentinelContract.SentinelView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SentinelContract.SentinelModel provideModel(SpecDataPreviewModel model) {
        return model;
    }
}
