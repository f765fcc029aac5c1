/*
 * Makes the screen given to its constructor and a CallRecordsModel available to the graph as the
 * CustomerListContract view and model.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CustomerListContract;
import cn.telnemex.telnemex.mvp.model.CallRecordsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 通话记录
 */
@Module
public class CallRecordsModule {
    private CustomerListContract.CustomerListView view;

    public CallRecordsModule(CustomerListContract.CustomerListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CustomerListContract.CustomerListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CustomerListContract.CustomerListModel provideModel(CallRecordsModel model) {
        return model;
    }
}
