/*
 * Binds the BlankView given at construction and republishes an injected DynamicModel as the
 * BlankModel contract. Both provider methods are package-private.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BlankContract;
import cn.telnemex.telnemex.mvp.model.DynamicModel;

import com.jess.arms.di.scope.ActivityScope;

public class DynamicModule {
    private BlankContract.BlankView view;

    public DynamicModule(BlankContract.BlankView view) {
        this.view = view;
    }

    @ActivityScope
    BlankContract.BlankView provideView() {
        return this.view;
    }


    @ActivityScope
    BlankContract.BlankModel provideModel(DynamicModel model) {
        return model;
    }

}
