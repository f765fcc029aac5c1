/*
 * Offers the graph the view supplied at construction and a RealNameAuthModel under NullContract's
 * view and model types, both activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.NullContract;
import cn.telnemex.telnemex.mvp.model.RealNameAuthModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 实名认证
 */
@Module
public class RealNameAuthModule {
    private NullContract.NullView view;

    public RealNameAuthModule(NullContract.NullView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public NullContract.NullView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public NullContract.NullModel provideModel(RealNameAuthModel model) {
        return model;
    }
}
