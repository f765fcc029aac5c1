/*
 * Gives the user-data editing activity its presenter. A Builder takes an EditUserDataModule
 * through a setter named simply module and an AppComponent through initialize, and build verifies
 * both. inject creates an EditUserDataModel from the repository manager, Gson and Application,
 * passes it and the view through the module's provide methods, and builds the presenter with the
 * shared error handler, image loader and app manager. The presenter goes to the activity injector.
 * The component is immutable after build and caches nothing between inject calls.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.EditUserDataModule;
import cn.telnemex.telnemex.mvp.model.EditUserDataModel;
import cn.telnemex.telnemex.mvp.presenter.EditUserDataPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.EditUserDataActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for EditUserDataActivity: EditUserDataModel and the activity as SubmitContract bindings from EditUserDataModule.
 */
public final class DaggerEditUserDataComponent {
    private final EditUserDataModule module;
    private final AppComponent appComponent;

    /**
     * The builder's references are copied into final fields, so the builder's later state has no
     * effect here.
     */
    private DaggerEditUserDataComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call builds fresh objects, so nothing is shared between activity instances.
     */
    public void inject(EditUserDataActivity activity) {
        EditUserDataModel model = new EditUserDataModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The arguments must keep the EditUserDataPresenter constructor's order, with the module
        // bindings first and then four AppComponent services.
        BaseActivity_MembersInjector.injectPresenter(activity, new EditUserDataPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private EditUserDataModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing input raises NullPointerException here, with the missing class's canonical
         * name in the message.
         */
        public DaggerEditUserDataComponent build() {
            Preconditions.checkNotNull(module, EditUserDataModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerEditUserDataComponent(this);
        }

        /**
         * Unlike its siblings, this setter is called module rather than using the module's class
         * name.
         */
        public Builder module(EditUserDataModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
