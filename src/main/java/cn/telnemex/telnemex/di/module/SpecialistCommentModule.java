/*
 * Binds the ServeCommentView given at construction and publishes SpecialistCommentModel as the
 * ServeCommentModel contract. Both bindings are ActivityScope, so presenters receive interface
 * types only.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ServeCommentContract;
import cn.telnemex.telnemex.mvp.model.SpecialistCommentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 个人主页-评价
 */

@Module
public class SpecialistCommentModule {
    private ServeCommentContract.ServeCommentView view;

    public SpecialistCommentModule(ServeCommentContract.ServeCommentView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServeCommentContract.ServeCommentView getView() {
        return view;
    }

    /**
     * A plain upcast: the injected model is returned unchanged, so how it is built is decided by
     * its own injection, not here.
     */
    @ActivityScope
    @Provides
    ServeCommentContract.ServeCommentModel provideDataSource(SpecialistCommentModel model) {
        return model;
    }
}
