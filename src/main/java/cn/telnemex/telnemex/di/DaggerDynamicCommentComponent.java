/*
 * Provides the presenter for a dynamic-comment activity. Callers build the component with a
 * DynamicCommentModule and an AppComponent, and build verifies both before the private constructor
 * copies them into final fields. inject uses the AppComponent's repository manager, Gson and
 * Application to make a DynamicCommentModel. It routes the model and the activity through the
 * module's provide methods and constructs the presenter with the shared error handler, image
 * loader and app manager. The presenter is passed to the activity injector, and nothing persists
 * in the component between calls.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DynamicCommentModule;
import cn.telnemex.telnemex.mvp.model.DynamicCommentModel;
import cn.telnemex.telnemex.mvp.presenter.DynamicCommentPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.DynamicCommentActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for DynamicCommentActivity: DynamicCommentModel and the activity as contract bindings from DynamicCommentModule.
 */
public final class DaggerDynamicCommentComponent {
    private final DynamicCommentModule module;
    private final AppComponent appComponent;

    private DaggerDynamicCommentComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No caching: every call builds a fresh model, and the presenter wraps that model and the
     * module's view binding.
     */
    public void inject(DynamicCommentActivity activity) {
        DynamicCommentModel model = new DynamicCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // Model and view come from the module, while the other four arguments come straight from
        // the AppComponent.
        BaseActivity_MembersInjector.injectPresenter(activity, new DynamicCommentPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    /**
     * Mutable only until build. The component copies both references, so reusing the builder
     * afterwards does not affect it.
     */
    public static final class Builder {
        private DynamicCommentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Requires both inputs, and the first missing one stops construction with a
         * NullPointerException.
         */
        public DaggerDynamicCommentComponent build() {
            Preconditions.checkNotNull(module, DynamicCommentModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDynamicCommentComponent(this);
        }

        /**
         * Rejects null immediately, so a null error is raised at the faulty setter call.
         */
        public Builder dynamicCommentModule(DynamicCommentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
