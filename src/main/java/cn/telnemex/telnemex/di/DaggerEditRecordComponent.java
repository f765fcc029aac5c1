/*
 * Attaches a presenter to the edit-record activity. The Builder needs an EditRecordModule and an
 * AppComponent, and build stops with a NullPointerException if either was never set. inject builds
 * an EditRecordModel from the repository manager, Gson and Application. It lets the module provide
 * the model and view bindings and combines them with the shared error handler, image loader and
 * app manager into an EditRecordPresenter. The presenter is then handed to the activity injector,
 * once per call, since the component caches nothing.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.EditRecordModule;
import cn.telnemex.telnemex.mvp.model.EditRecordModel;
import cn.telnemex.telnemex.mvp.presenter.EditRecordPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.EditRecordActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for EditRecordActivity: EditRecordModel and the activity as contract bindings from EditRecordModule.
 */
public final class DaggerEditRecordComponent {
    private final EditRecordModule module;
    private final AppComponent appComponent;

    private DaggerEditRecordComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates new model and presenter instances each time, so the activity's presenter is replaced
     * if injection repeats.
     */
    public void inject(EditRecordActivity activity) {
        EditRecordModel model = new EditRecordModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // If the presenter's constructor changes, this argument list must change with it, as
        // nothing here adapts automatically.
        BaseActivity_MembersInjector.injectPresenter(activity, new EditRecordPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private EditRecordModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Guarantees that the final fields read in inject are non-null.
         */
        public DaggerEditRecordComponent build() {
            Preconditions.checkNotNull(module, EditRecordModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerEditRecordComponent(this);
        }

        /**
         * Rejects null at once and returns the builder for chaining.
         */
        public Builder editRecordModule(EditRecordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Named appComponent in this builder, while EditSpecialistData and EditUserData use
         * initialize.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
