/*
 * Wires LoginActivity to a LoginPresenter. The Builder needs a LoginModule and an AppComponent
 * before build() succeeds. inject() creates a LoginModel from the AppComponent's repository
 * manager, Gson and application, routes it and the view through LoginModule, and stores the
 * presenter on the activity together with the shared error handler, image loader and app manager.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.LoginModule;
import cn.telnemex.telnemex.mvp.model.LoginModel;
import cn.telnemex.telnemex.mvp.presenter.LoginPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for LoginActivity: LoginModel and the activity as LoginContract bindings from LoginModule.
 */
public final class DaggerLoginComponent {
    private final LoginModule module;
    private final AppComponent appComponent;

    private DaggerLoginComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A fresh LoginModel and LoginPresenter are made on every call, so repeated injection replaces
     * the presenter rather than sharing it.
     */
    public void inject(LoginActivity activity) {
        LoginModel model = new LoginModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new LoginPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private LoginModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().loginModule(m).build() without an AppComponent passes the first check
         * and then fails on the second, with a message naming AppComponent.
         */
        public DaggerLoginComponent build() {
            Preconditions.checkNotNull(module, LoginModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerLoginComponent(this);
        }

        /**
         * A null module throws here; calling the setter again overwrites the earlier one.
         */
        public Builder loginModule(LoginModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
