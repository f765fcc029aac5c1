/*
 * Injects HomeSearchActivity with a HomeSearchPresenter. A caller chains homeSearchModule(...) and
 * appComponent(...) on the Builder, then calls build(), which fails if either was skipped.
 * inject() builds a HomeSearchModel from the AppComponent's repository manager, Gson and
 * application, passes it and the view through HomeSearchModule, and assigns the presenter.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.HomeSearchModule;
import cn.telnemex.telnemex.mvp.model.HomeSearchModel;
import cn.telnemex.telnemex.mvp.presenter.HomeSearchPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.HomeSearchActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for HomeSearchActivity: HomeSearchModel and the activity as SearchContract bindings from HomeSearchModule.
 */
public final class DaggerHomeSearchComponent {
    private final HomeSearchModule module;
    private final AppComponent appComponent;

    private DaggerHomeSearchComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No state survives between calls apart from the module and the AppComponent, so each activity
     * instance gets its own model and presenter.
     */
    public void inject(HomeSearchActivity activity) {
        HomeSearchModel model = new HomeSearchModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new HomeSearchPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private HomeSearchModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The components are fixed once built, because the constructor copies the Builder's fields
         * into final fields; changing the Builder afterwards has no effect on this component.
         */
        public DaggerHomeSearchComponent build() {
            Preconditions.checkNotNull(module, HomeSearchModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerHomeSearchComponent(this);
        }

        /**
         * Rejects null immediately; the last value set before build() wins.
         */
        public Builder homeSearchModule(HomeSearchModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
