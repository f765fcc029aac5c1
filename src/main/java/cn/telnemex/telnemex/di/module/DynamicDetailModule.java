/*
 * Keeps the DynamicDetailView from its constructor and exposes it. It also hands an injected
 * DynamicDetailModel back as the DynamicDetailContractModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailContractModel;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView;
import cn.telnemex.telnemex.mvp.model.DynamicDetailModel;

import com.jess.arms.di.scope.ActivityScope;

public class DynamicDetailModule {
    private DynamicDetailView view;

    public DynamicDetailModule(DynamicDetailView view) {
        this.view = view;
    }

    @ActivityScope
    public DynamicDetailView provideView() {
        return this.view;
    }


    @ActivityScope
    public DynamicDetailContractModel provideModel(DynamicDetailModel model) {
        return model;
    }

}
