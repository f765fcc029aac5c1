/*
 * Stores the DynamicDetailLikeView handed to its constructor and exposes it. It also returns an
 * injected DynamicDetailLikeModel under the DynamicDetailLikeContractModel contract type.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeContractModel;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract.DynamicDetailLikeView;
import cn.telnemex.telnemex.mvp.model.DynamicDetailLikeModel;

import com.jess.arms.di.scope.ActivityScope;

public class DynamicDetailLikeModule {
    private DynamicDetailLikeView view;

    public DynamicDetailLikeModule(DynamicDetailLikeView view) {
        this.view = view;
    }

    @ActivityScope
    public DynamicDetailLikeView provideView() {
        return this.view;
    }


    @ActivityScope
    public DynamicDetailLikeContractModel provideModel(DynamicDetailLikeModel model) {
        return model;
    }

}
