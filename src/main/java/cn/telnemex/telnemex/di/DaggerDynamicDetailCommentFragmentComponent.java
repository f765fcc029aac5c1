/*
 * Equips the comment tab fragment of a dynamic's detail screen with its presenter. The Builder
 * requires a DynamicDetailCommentModule and an AppComponent, and build throws if either is absent.
 * The component keeps both and reads them only in inject, which creates a
 * DynamicDetailCommentModel from the AppComponent's repository manager, Gson and Application. The
 * model and the fragment go through the module's provide methods, and the presenter is built with
 * the shared error handler, image loader and app manager. It is then given to the fragment
 * injector from the framework library.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DynamicDetailCommentModule;
import cn.telnemex.telnemex.mvp.model.DynamicDetailCommentModel;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailCommentPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailCommentFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for DynamicDetailCommentFragment: DynamicDetailCommentModel and the fragment through DynamicDetailCommentModule.
 */
public final class DaggerDynamicDetailCommentFragmentComponent {
    private final DynamicDetailCommentModule module;
    private final AppComponent appComponent;

    /**
     * The final fields are set once from the builder, so the component cannot later be pointed at
     * another module.
     */
    private DaggerDynamicDetailCommentFragmentComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds new objects on each call, so the fragment gets a fresh presenter whenever this runs.
     */
    public void inject(DynamicDetailCommentFragment target) {
        DynamicDetailCommentModel model = new DynamicDetailCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // Uses injectMPresenter on the library's fragment injector, like the other fragment
        // components.
        BaseFragment_MembersInjector.injectMPresenter(target, new DynamicDetailCommentPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private DynamicDetailCommentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory, and a NullPointerException naming the missing class stops
         * construction.
         */
        public DaggerDynamicDetailCommentFragmentComponent build() {
            Preconditions.checkNotNull(module, DynamicDetailCommentModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDynamicDetailCommentFragmentComponent(this);
        }

        /**
         * Null is rejected here as well as at build, so the error points to the exact call.
         */
        public Builder dynamicDetailCommentModule(DynamicDetailCommentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Overwrites any earlier AppComponent, so the value set last is the one copied at build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
