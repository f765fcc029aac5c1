/*
 * Dagger module that binds the ReservedView given to its constructor. It also exposes the injected
 * SpecialistAccountModel as the ReservedModel contract. Both bindings are marked @ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ReservedContract;
import cn.telnemex.telnemex.mvp.model.SpecialistAccountModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 开通达人账号
 */
@Module
public class SpecialistAccountModule {
    private ReservedContract.ReservedView view;

    public SpecialistAccountModule(ReservedContract.ReservedView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ReservedContract.ReservedView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ReservedContract.ReservedModel provideModel(SpecialistAccountModel model) {
        return model;
    }
}
