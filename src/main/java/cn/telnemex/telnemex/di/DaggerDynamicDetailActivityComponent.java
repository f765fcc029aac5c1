/*
 * Builds the presenter for the dynamic-detail activity, the screen that hosts comment, gift and
 * like fragments with their own components. A Builder gathers a DynamicDetailModule and an
 * AppComponent, and build checks that both are present. On each inject call, a DynamicDetailModel
 * is created from the repository manager, Gson and Application. The module supplies the model and
 * view bindings, and the presenter built from them and the shared error handler, image loader and
 * app manager is handed to the activity injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DynamicDetailModule;
import cn.telnemex.telnemex.mvp.model.DynamicDetailModel;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.DynamicDetailActivity;

import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for DynamicDetailActivity: DynamicDetailModel and the screen through DynamicDetailModule.
 */
public final class DaggerDynamicDetailActivityComponent {
    private final DynamicDetailModule module;
    private final AppComponent appComponent;

    private DaggerDynamicDetailActivityComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call constructs new objects, so each injection gets its own model and presenter.
     */
    public void inject(DynamicDetailActivity target) {
        DynamicDetailModel model = new DynamicDetailModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The constructor argument order is fixed, with the module's bindings first and the four
        // AppComponent services after.
        BaseActivity_MembersInjector.injectPresenter(target, new DynamicDetailPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private DynamicDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both null checks run before construction, so no instance exists with a missing
         * dependency.
         */
        public DaggerDynamicDetailActivityComponent build() {
            Preconditions.checkNotNull(module, DynamicDetailModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDynamicDetailActivityComponent(this);
        }

        /**
         * Returns the builder for chaining, and the last module set before build is the one used.
         */
        public Builder dynamicDetailModule(DynamicDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the appComponent naming used by the fragment components, not initialize.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
