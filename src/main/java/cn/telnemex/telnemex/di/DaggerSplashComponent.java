/*
 * Wires SplashActivity to a SplashPresenter. The Builder takes a SplashModule and an AppComponent,
 * and build() rejects either one missing. inject() creates a SplashModel, hands it to the module
 * through a lambda supplier inside the data-source factory, and gets the view from the view
 * factory. It then builds the presenter with the shared AppComponent services and injects it.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.SplashModule;
import cn.telnemex.telnemex.di.module.SplashModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SplashModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.model.SplashModel;
import cn.telnemex.telnemex.mvp.presenter.SplashPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.SplashActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for SplashActivity, with the SplashContract bindings of SplashModule.
 */
public final class DaggerSplashComponent {
    private final SplashModule module;
    private final AppComponent appComponent;

    private DaggerSplashComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SplashActivity activity) {
        // The model is built first because the lambda below captures it; the supplier returns this
        // one instance.
        SplashModel model = new SplashModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The data-source factory supplies the presenter's first argument from the captured model,
        // and the view factory supplies the second; both factories are created fresh and read
        // once.
        SplashPresenter presenter = new SplashPresenter(SplashModule_ProvideDataSourceFactory.create(module, () -> model).get(),
                SplashModule_ProvideViewFactory.create(module).get(), appComponent.rxErrorHandler(),
                appComponent.application(), appComponent.imageLoader(), appComponent.appManager());
        // Injection happens only after the presenter is fully constructed, so the activity never
        // sees a partly built presenter.
        BaseActivity_MembersInjector.injectPresenter(activity, presenter);
    }

    public static final class Builder {
        private SplashModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with neither set the message names
         * SplashModule.
         */
        public DaggerSplashComponent build() {
            Preconditions.checkNotNull(module, SplashModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerSplashComponent(this);
        }

        public Builder splashModule(SplashModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
