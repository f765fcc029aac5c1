/*
 * Injects MeFragment with a MePresenter. The Builder collects a MeModule and an AppComponent, and
 * build() rejects a missing one. inject() makes a MeModel from the AppComponent's repository
 * manager, Gson and application, passes it and the view through MeModule, and sets the presenter
 * through the framework's fragment injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.MeModule;
import cn.telnemex.telnemex.mvp.model.MeModel;
import cn.telnemex.telnemex.mvp.presenter.MePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.MeFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for MeFragment: MeModel and the fragment as FindMyInfoContract bindings from MeModule.
 */
public final class DaggerMeComponent {
    private final MeModule module;
    private final AppComponent appComponent;

    private DaggerMeComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new model and presenter; nothing is held by the component except the
     * module and the AppComponent.
     */
    public void inject(MeFragment fragment) {
        MeModel model = new MeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new MePresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private MeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: with only meModule(m) set, build() throws NullPointerException whose message is
         * AppComponent's canonical name plus " must be set".
         */
        public DaggerMeComponent build() {
            Preconditions.checkNotNull(module, MeModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerMeComponent(this);
        }

        /**
         * Null throws immediately; the returned Builder allows chaining.
         */
        public Builder meModule(MeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
