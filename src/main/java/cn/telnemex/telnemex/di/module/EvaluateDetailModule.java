/*
 * Stores the SimpleView passed to its constructor and exposes it. It also hands an injected
 * EvaluateDetailModel back as the SimpleRequestContract.SimpleModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SimpleRequestContract;
import cn.telnemex.telnemex.mvp.model.EvaluateDetailModel;

import com.jess.arms.di.scope.ActivityScope;

public class EvaluateDetailModule {
    private SimpleRequestContract.SimpleView view;

    public EvaluateDetailModule(SimpleRequestContract.SimpleView view) {
        this.view = view;
    }

    @ActivityScope
    public SimpleRequestContract.SimpleView provideView() {
        return this.view;
    }


    @ActivityScope
    public SimpleRequestContract.SimpleModel provideModel(EvaluateDetailModel model) {
        return model;
    }

}
