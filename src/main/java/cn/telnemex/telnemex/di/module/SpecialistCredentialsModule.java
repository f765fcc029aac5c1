package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SpecialistCredentialsContract;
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
     * View handed in by the constructor; a null here makes the view factory throw on its first
     * get().
     */
    private SpecialistCredentialsContract.View view;

    public SpecialistCredentialsModule(SpecialistCredentialsContract.View view) {
        this.view = view;
    }

    /**
     * Activity scoped, so all injections in one activity graph share this view.
     */
    @ActivityScope
    @Provides
    SpecialistCredentialsContract.View getView() {
        return view;
    }

    /**
     * Binds the credentials contract model to SpecialistCredentialsModel, which Dagger constructs
     * by its own injection.
     */
    @ActivityScope
    @Provides
    SpecialistCredentialsContract.Model provideDataSource(SpecialistCredentialsModel model) {
        return model;
    }
}
