/*
 * Equips the like tab fragment of a dynamic's detail screen with its presenter. A
 * DynamicDetailLikeModule and an AppComponent are set on the Builder, and build confirms both
 * before the component copies them into final fields. inject creates a DynamicDetailLikeModel from
 * the AppComponent's repository manager, Gson and Application. It passes the model and the
 * fragment through the module, then constructs the presenter with the shared error handler, image
 * loader and app manager. The presenter goes to the library's fragment injector, and the component
 * never modifies its state.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DynamicDetailLikeModule;
import cn.telnemex.telnemex.mvp.model.DynamicDetailLikeModel;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailLikePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailLikeFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for DynamicDetailLikeFragment: DynamicDetailLikeModel and the fragment through DynamicDetailLikeModule.
 */
public final class DaggerDynamicDetailLikeFragmentComponent {
    private final DynamicDetailLikeModule module;
    private final AppComponent appComponent;

    /**
     * Copies references rather than the builder itself, so the builder can be discarded after
     * build.
     */
    private DaggerDynamicDetailLikeFragmentComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call yields a new model and presenter, and nothing links instances made by separate
     * calls.
     */
    public void inject(DynamicDetailLikeFragment target) {
        DynamicDetailLikeModel model = new DynamicDetailLikeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The module produces the model and view, and the other four constructor arguments are
        // shared services read from the AppComponent.
        BaseFragment_MembersInjector.injectMPresenter(target, new DynamicDetailLikePresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private DynamicDetailLikeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Reports only the first missing input, because the module is checked before the
         * AppComponent.
         */
        public DaggerDynamicDetailLikeFragmentComponent build() {
            Preconditions.checkNotNull(module, DynamicDetailLikeModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDynamicDetailLikeFragmentComponent(this);
        }

        /**
         * Throws on null right away, so a builder never holds a null module.
         */
        public Builder dynamicDetailLikeModule(DynamicDetailLikeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
