/*
 * Sets up the ChooseCityActivity presenter. The Builder takes a ChooseCityModule and, through
 * initialize, an AppComponent; build checks both, and inject then creates a ChooseCityModel from
 * app services, passes it and the view through the module, and hands the presenter to the target
 * activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ChooseCityModule;
import cn.telnemex.telnemex.mvp.model.ChooseCityModel;
import cn.telnemex.telnemex.mvp.presenter.ChooseCityPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.ChooseCityActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ChooseCityActivity: ChooseCityModel and the activity as DefaultContract bindings from ChooseCityModule.
 */
public final class DaggerChooseCityComponent {
    private final ChooseCityModule module;
    private final AppComponent appComponent;

    private DaggerChooseCityComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ChooseCityActivity target) {
        // A new model is made per call from the repository manager, Gson and application.
        ChooseCityModel model = new ChooseCityModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The presenter is new on every inject too; the other four arguments are app-wide services
        // from the AppComponent.
        BaseActivity_MembersInjector.injectPresenter(target, new ChooseCityPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ChooseCityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Either part left unset fails here with a NullPointerException naming its class, so
         * inject always has both.
         */
        public DaggerChooseCityComponent build() {
            Preconditions.checkNotNull(module, ChooseCityModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerChooseCityComponent(this);
        }

        public Builder chooseCityModule(ChooseCityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Named initialize rather than appComponent; null is rejected immediately.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
