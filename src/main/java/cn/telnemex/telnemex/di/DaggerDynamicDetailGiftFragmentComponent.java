/*
 * Equips the gift tab fragment of a dynamic's detail screen with its presenter. Setup is
 * builder(), then a DynamicDetailGiftModule and an AppComponent, then build, which checks both.
 * inject builds a DynamicDetailGiftModel from the AppComponent's repository manager, Gson and
 * Application, and takes the model and view bindings from the module. It constructs the presenter
 * with the shared error handler, image loader and app manager and hands it to the fragment's
 * members injector. No state changes after build, and every injection creates its own objects.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DynamicDetailGiftModule;
import cn.telnemex.telnemex.mvp.model.DynamicDetailGiftModel;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailGiftPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailGiftFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for DynamicDetailGiftFragment: DynamicDetailGiftModel and the fragment through DynamicDetailGiftModule.
 */
public final class DaggerDynamicDetailGiftFragmentComponent {
    private final DynamicDetailGiftModule module;
    private final AppComponent appComponent;

    /**
     * Only build reaches this, after both references have been checked for null.
     */
    private DaggerDynamicDetailGiftFragmentComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh model on each call, so gift data is not shared between fragments through this
     * component.
     */
    public void inject(DynamicDetailGiftFragment target) {
        DynamicDetailGiftModel model = new DynamicDetailGiftModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The order must match the DynamicDetailGiftPresenter constructor: model and view first,
        // then error handler, Application, image loader and app manager.
        BaseFragment_MembersInjector.injectMPresenter(target, new DynamicDetailGiftPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private DynamicDetailGiftModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checking here makes a missing setter call fail at build rather than as a null
         * dereference inside inject.
         */
        public DaggerDynamicDetailGiftFragmentComponent build() {
            Preconditions.checkNotNull(module, DynamicDetailGiftModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDynamicDetailGiftFragmentComponent(this);
        }

        /**
         * Chainable and null-rejecting, like every setter in these builders.
         */
        public Builder dynamicDetailGiftModule(DynamicDetailGiftModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
