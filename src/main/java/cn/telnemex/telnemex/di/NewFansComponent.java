/*
 * Wires NewFansActivity. Each inject call creates a NewFansModel from the AppComponent's
 * repository manager, Gson and application. It passes the model through NewFansModule's
 * provideModel, with the view from provideView, and sets the resulting NewFansPresenter on the
 * activity through the base activity injector. The builder requires both the module and the
 * AppComponent, and build() throws a NullPointerException naming whichever was left unset.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.NewFansModule;
import cn.telnemex.telnemex.mvp.model.NewFansModel;
import cn.telnemex.telnemex.mvp.presenter.NewFansPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.NewFansActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for NewFansActivity: NewFansModel and the activity as contract bindings from NewFansModule.
 */
public final class NewFansComponent {
    private final NewFansModule module;
    private final AppComponent appComponent;

    private NewFansComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewFansActivity activity) {
        // A new model is made per injection, so activities injected by one component do not share
        // model state.
        NewFansModel model = new NewFansModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new NewFansPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private NewFansModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public NewFansComponent build() {
            Preconditions.checkNotNull(module, NewFansModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new NewFansComponent(this);
        }

        public Builder newFansModule(NewFansModule module) {
            // Null is refused when set, not deferred to build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
