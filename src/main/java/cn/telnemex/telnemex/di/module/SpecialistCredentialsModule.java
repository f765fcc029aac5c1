/*
 * Binds the StubView passed in at construction and offers SpecialistCredentialsModel under the
 * StubModel contract, both with ActivityScope.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.StubContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistCredentialsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 专家-资质
 */

@Module
public class SpecialistCredentialsModule {
    /**
     * Not null-checked here; a null only fails when
     * SpecialistCredentialsModule_ProvideViewFactory.get reads it back.
     */
    private StubContract2.StubView view;

    public SpecialistCredentialsModule(StubContract2.StubView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StubContract2.StubView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    StubContract2.StubModel provideDataSource(SpecialistCredentialsModel model) {
        return model;
    }
}
