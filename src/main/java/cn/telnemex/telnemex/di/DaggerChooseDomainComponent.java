/*
 * Builds and injects the ChooseDomainActivity presenter. A caller sets a ChooseDomainModule and,
 * via initialize, the AppComponent, then calls build and inject; inject creates a
 * ChooseDomainModel from the repository manager, Gson and application, and the module supplies the
 * model and view that the presenter receives with four shared app services.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ChooseDomainModule;
import cn.telnemex.telnemex.mvp.model.ChooseDomainModel;
import cn.telnemex.telnemex.mvp.presenter.ChooseDomainPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.ChooseDomainActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ChooseDomainActivity: ChooseDomainModel and the activity as MarkerContract bindings from ChooseDomainModule.
 */
public final class DaggerChooseDomainComponent {
    private final ChooseDomainModule module;
    private final AppComponent appComponent;

    private DaggerChooseDomainComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ChooseDomainActivity target) {
        // Nothing is kept between calls: each inject builds its own model and presenter.
        ChooseDomainModel model = new ChooseDomainModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // provideModel receives the concrete model and returns what the presenter takes as its
        // model; provideView supplies the view side.
        BaseActivity_MembersInjector.injectPresenter(target, new ChooseDomainPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ChooseDomainModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null module or app component throws a NullPointerException here naming the class, so
         * inject never runs with a missing part.
         */
        public DaggerChooseDomainComponent build() {
            Preconditions.checkNotNull(module, ChooseDomainModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerChooseDomainComponent(this);
        }

        public Builder chooseDomainModule(ChooseDomainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This AppComponent setter is called initialize; it refuses null at once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
