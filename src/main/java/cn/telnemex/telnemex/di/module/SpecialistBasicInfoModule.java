package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistBasicInfoContract;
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
     * View handed in by the constructor; getView returns it, so a null here makes the view factory
     * throw on its first get().
     */
    private SpecialistBasicInfoContract.View view;

    public SpecialistBasicInfoModule(SpecialistBasicInfoContract.View view) {
        this.view = view;
    }

    /**
     * Scoped to the activity, so every injection in one activity graph shares this same view.
     */
    @ActivityScope
    @Provides
    SpecialistBasicInfoContract.View getView() {
        return view;
    }

    /**
     * Binds the contract type to the concrete model; Dagger builds SpecialistBasicInfoModel
     * through its own injection, not this module.
     */
    @ActivityScope
    @Provides
    SpecialistBasicInfoContract.Model provideDataSource(SpecialistBasicInfoModel model) {
        return model;
    }
}
