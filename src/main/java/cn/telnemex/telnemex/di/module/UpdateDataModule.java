/*
 * Holds the UpdateDataContract.View passed in and binds UpdateDataModel as
 * UpdateDataContract.Model, both under ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.UpdateDataContract;
import cn.telnemex.telnemex.mvp.model.UpdateDataModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 更新用户信息
 */

@Module
public class UpdateDataModule {
    private UpdateDataContract.View view;

    public UpdateDataModule(UpdateDataContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UpdateDataContract.View getView() {
        return view;
    }

    /**
     * Returns the injected model unchanged, so this binding only narrows its visible type to the
     * contract.
     */
    @ActivityScope
    @Provides
    UpdateDataContract.Model provideDataSource(UpdateDataModel model) {
        return model;
    }
}
