/*
 * Holds the DynamicUnreadView passed to the constructor and exposes it. It also hands an injected
 * DynamicCommentModel back, typed as the DynamicUnreadModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract;
import cn.telnemex.telnemex.mvp.model.DynamicCommentModel;

import com.jess.arms.di.scope.ActivityScope;

public class DynamicCommentModule {
    private DynamicUnreadContract.DynamicUnreadView view;

    public DynamicCommentModule(DynamicUnreadContract.DynamicUnreadView view) {
        this.view = view;
    }

    @ActivityScope
    public DynamicUnreadContract.DynamicUnreadView provideView() {
        return this.view;
    }


    @ActivityScope
    public DynamicUnreadContract.DynamicUnreadModel provideModel(DynamicCommentModel model) {
        return model;
    }

}
