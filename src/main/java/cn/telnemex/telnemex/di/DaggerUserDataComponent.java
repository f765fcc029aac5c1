/*
 * Wires UserDataActivity. Each inject call creates a UserDataModel from the AppComponent's
 * repository manager, Gson and application. It passes that model through UserDataModule's
 * provideModel, together with the view from provideView, and sets the resulting UserDataPresenter
 * on the activity through the base activity injector. The builder needs both the module and the
 * AppComponent, and build() fails with a NullPointerException naming whichever is absent.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.UserDataModule;
import cn.telnemex.telnemex.mvp.model.UserDataModel;
import cn.telnemex.telnemex.mvp.presenter.UserDataPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.UserDataActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for UserDataActivity: UserDataModel and the activity as UserInfoContract bindings from UserDataModule.
 */
public final class DaggerUserDataComponent {
    private final UserDataModule module;
    private final AppComponent appComponent;

    private DaggerUserDataComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(UserDataActivity activity) {
        // A new model is made on every injection, so activities injected by one component never
        // share a model instance.
        UserDataModel model = new UserDataModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new UserDataPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private UserDataModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerUserDataComponent build() {
            Preconditions.checkNotNull(module, UserDataModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerUserDataComponent(this);
        }

        public Builder userDataModule(UserDataModule module) {
            // Null is refused when set, so a later build() can only fail for a module never given.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
