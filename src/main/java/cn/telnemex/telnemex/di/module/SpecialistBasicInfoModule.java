/*
 * Binds the placeholder view passed to the constructor. It also exposes SpecialistBasicInfoModel
 * under the PlaceholderModel contract, so consumers see only the contract types. Both bindings
 * carry ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistBasicInfoModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家个人资料管理
 */

@Module
public class SpecialistBasicInfoModule {
    /**
     * Stored without a check: a null view is only rejected later, when
     * SpecialistBasicInfoModule_ProvideViewFactory.get runs its null check.
     */
    private PlaceholderContract2.PlaceholderView view;

    public SpecialistBasicInfoModule(PlaceholderContract2.PlaceholderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PlaceholderContract2.PlaceholderView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    PlaceholderContract2.PlaceholderModel provideDataSource(SpecialistBasicInfoModel model) {
        return model;
    }
}
