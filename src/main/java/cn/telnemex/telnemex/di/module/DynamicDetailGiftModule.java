/*
 * Holds the DynamicDetailGiftView given to its constructor and exposes it. It also republishes an
 * injected DynamicDetailGiftModel as the DynamicDetailGiftContractModel contract.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftContractModel;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract.DynamicDetailGiftView;
import cn.telnemex.telnemex.mvp.model.DynamicDetailGiftModel;

import com.jess.arms.di.scope.ActivityScope;

public class DynamicDetailGiftModule {
    private DynamicDetailGiftView view;

    public DynamicDetailGiftModule(DynamicDetailGiftView view) {
        this.view = view;
    }

    @ActivityScope
    public DynamicDetailGiftView provideView() {
        return this.view;
    }


    @ActivityScope
    public DynamicDetailGiftContractModel provideModel(DynamicDetailGiftModel model) {
        return model;
    }

}
