/*
 * Wires a presenter into AuthChooseDomainActivity. builder(), authChooseDomainModule(...),
 * appComponent(...) and build() must run before inject; inject creates an AuthChooseDomainModel
 * from shared app services, routes it and the view through the module, and passes the result with
 * the error handler, application, image loader and app manager to the presenter.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.AuthChooseDomainModule;
import cn.telnemex.telnemex.mvp.model.AuthChooseDomainModel;
import cn.telnemex.telnemex.mvp.presenter.AuthChooseDomainPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.AuthChooseDomainActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for AuthChooseDomainActivity: AuthChooseDomainModel and the activity as BaseContract bindings from AuthChooseDomainModule.
 */
public final class DaggerAuthChooseDomainComponent {
    private final AuthChooseDomainModule module;
    private final AppComponent appComponent;

    private DaggerAuthChooseDomainComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AuthChooseDomainActivity activity) {
        // A fresh model is constructed on each call; the presenter gets whatever
        // module.provideModel returns for it.
        AuthChooseDomainModel model = new AuthChooseDomainModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new AuthChooseDomainPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private AuthChooseDomainModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both references must be set before building; a null one throws a NullPointerException
         * with the class name in its message.
         */
        public DaggerAuthChooseDomainComponent build() {
            Preconditions.checkNotNull(module, AuthChooseDomainModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerAuthChooseDomainComponent(this);
        }

        public Builder authChooseDomainModule(AuthChooseDomainModule module) {
            // Null is rejected here, so any completed setter call satisfies the check in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
