/*
 * Creates the MainActivity presenter. The Builder takes a MainModule through mainModule() and the
 * AppComponent through initialize(), and build() requires both. inject() builds a MainModel from
 * shared services, passes it and the view through MainModule, and injects the MainPresenter into
 * the activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.MainModule;
import cn.telnemex.telnemex.mvp.model.MainModel;
import cn.telnemex.telnemex.mvp.presenter.MainPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for MainActivity: MainModel and the activity as HomeContract bindings from MainModule.
 */
public final class DaggerMainComponent {
    private final MainModule module;
    private final AppComponent appComponent;

    private DaggerMainComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike most of these injectors, the presenter receives only the model, view, error handler
     * and application; the image loader and app manager are not passed.
     */
    public void inject(MainActivity activity) {
        MainModel model = new MainModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new MainPresenter(module.provideModel(model),
                module.provideView(), appComponent.rxErrorHandler(), appComponent.application()));
    }

    public static final class Builder {
        private MainModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Missing values surface as NullPointerException, checking the module first and then the
         * AppComponent.
         */
        public DaggerMainComponent build() {
            Preconditions.checkNotNull(module, MainModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerMainComponent(this);
        }

        public Builder mainModule(MainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This is the AppComponent setter despite its name; it null-checks and stores the argument
         * exactly as the others do.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
