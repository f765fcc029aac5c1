/*
 * Stores the ActivityOperationView given at construction and binds TradeFeedbackModel under the
 * ActivityOperationModel contract. Both provides methods carry ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ActivityOperationContract;
import cn.telnemex.telnemex.mvp.model.TradeFeedbackModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 交易反馈
 */

@Module
public class TradeFeedbackModule {
    /**
     * Unchecked on assignment; a null is only reported when
     * TradeFeedbackModule_ProvideViewFactory.get calls getView and checks the result.
     */
    private ActivityOperationContract.ActivityOperationView view;

    public TradeFeedbackModule(ActivityOperationContract.ActivityOperationView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ActivityOperationContract.ActivityOperationView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ActivityOperationContract.ActivityOperationModel provideDataSource(TradeFeedbackModel model) {
        return model;
    }
}
