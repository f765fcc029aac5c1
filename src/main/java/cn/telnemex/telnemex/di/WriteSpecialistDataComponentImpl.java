/*
 * Wires WriteSpecialistDataActivity. Each inject call creates a WriteSpecialistDataModel from the
 * AppComponent's repository manager, Gson and application. It routes the model through
 * WriteSpecialistDataModule's provideModel, together with the view from provideView, and sets the
 * resulting WriteSpecialistDataPresenter on the activity through the base activity injector. Both
 * the module and the AppComponent must be given before build(), which otherwise throws a
 * NullPointerException naming the one missing.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.WriteSpecialistDataModule;
import cn.telnemex.telnemex.mvp.model.WriteSpecialistDataModel;
import cn.telnemex.telnemex.mvp.presenter.WriteSpecialistDataPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.WriteSpecialistDataActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for WriteSpecialistDataActivity: WriteSpecialistDataModel and the activity as SpecialistDataContract bindings from WriteSpecialistDataModule.
 */
public final class WriteSpecialistDataComponentImpl {
    private final WriteSpecialistDataModule module;
    private final AppComponent appComponent;

    private WriteSpecialistDataComponentImpl(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WriteSpecialistDataActivity activity) {
        // A new model is built on every injection, so no state carries over between activities
        // injected by one component.
        WriteSpecialistDataModel model = new WriteSpecialistDataModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The presenter takes the module's provideModel and provideView results, not the raw
        // model, so changing those bindings changes what the presenter receives.
        BaseActivity_MembersInjector.injectPresenter(activity, new WriteSpecialistDataPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private WriteSpecialistDataModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public WriteSpecialistDataComponentImpl build() {
            Preconditions.checkNotNull(module, WriteSpecialistDataModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new WriteSpecialistDataComponentImpl(this);
        }

        public Builder writeSpecialistDataModule(WriteSpecialistDataModule module) {
            // Null is rejected here, not left for build() to report.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
