/*
 * Provides OperationContract bindings: the view stored at construction and DomainFeedBackModel
 * returned as the contract model, each scoped to the activity.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.OperationContract;
import cn.telnemex.telnemex.mvp.model.DomainFeedBackModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 领域反馈
 */
@Module
public class DomainFeedBackModule {
    private OperationContract.OperationView view;

    public DomainFeedBackModule(OperationContract.OperationView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OperationContract.OperationView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public OperationContract.OperationModel provideModel(DomainFeedBackModel model) {
        return model;
    }
}
