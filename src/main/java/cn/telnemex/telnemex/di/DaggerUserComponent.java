/*
 * Builds, for each UserActivity passed to inject, a UserPresenter from a new UserModel, the
 * UserListModule bindings and the AppComponent services. It then sets that presenter, the
 * RxPermissions, the layout manager and the adapter on the activity through its member injectors.
 * The Builder collects the module and the AppComponent, and build() throws a NullPointerException
 * naming whichever is missing. The providers are created inside inject, so the list and adapter
 * are shared only within one call: two activities injected by the same component get separate
 * lists and adapters.
 */
package cn.telnemex.telnemex.di;

import android.support.v7.widget.RecyclerView;

import cn.telnemex.telnemex.di.module.ProvideUserListAdapterFactory;
import cn.telnemex.telnemex.di.module.ProvideUserListDataFactory;
import cn.telnemex.telnemex.di.module.ProvideUserListLayoutManagerFactory;
import cn.telnemex.telnemex.di.module.ProvideUserListModelFactory;
import cn.telnemex.telnemex.di.module.ProvideUserListPermissionsFactory;
import cn.telnemex.telnemex.di.module.ProvideUserListViewFactory;
import cn.telnemex.telnemex.di.module.UserListModule;
import cn.telnemex.telnemex.mvp.model.UserModel;
import cn.telnemex.telnemex.mvp.model.bean.User;
import cn.telnemex.telnemex.mvp.presenter.UserPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.UserActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserActivityMembersInjector;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Injector for UserActivity: UserPresenter, RxPermissions, layout manager and adapter from UserListModule;
 * the presenter and the adapter share one user list.
 */
public final class DaggerUserComponent {
    private final UserListModule module;
    private final AppComponent appComponent;

    private DaggerUserComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(UserActivity activity) {
        // DoubleCheck caches the first result, so the adapter factory and the presenter both
        // receive this one list. Without it, each get() would ask the module again, and the
        // presenter could edit a list the adapter never shows.
        Provider<List<User>> users = DoubleCheck.provider(ProvideUserListDataFactory.create(module));
        // This provider is cached too, so the adapter passed to the presenter and the one injected
        // into the activity below are the same object.
        Provider<RecyclerView.Adapter> adapter = DoubleCheck.provider(ProvideUserListAdapterFactory.create(module, users));
        // The model is built once and handed to the model factory through a lambda Provider that
        // returns this same instance every time.
        UserModel model = new UserModel(appComponent.repositoryManager());
        BaseActivity_MembersInjector.injectPresenter(activity, new UserPresenter(ProvideUserListModelFactory.create(module, () -> model).get(),
                ProvideUserListViewFactory.create(module).get(), appComponent.rxErrorHandler(), appComponent.appManager(),
                appComponent.application(), users.get(), adapter.get()));
        UserActivityMembersInjector.injectRxPermissions(activity, ProvideUserListPermissionsFactory.create(module).get());
        UserActivityMembersInjector.injectLayoutManager(activity, ProvideUserListLayoutManagerFactory.create(module).get());
        // This reads the cached provider again instead of creating a new adapter, so the
        // activity's RecyclerView shows the adapter the presenter holds.
        UserActivityMembersInjector.injectAdapter(activity, adapter.get());
    }

    public static final class Builder {
        private UserListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerUserComponent build() {
            Preconditions.checkNotNull(module, UserListModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerUserComponent(this);
        }

        public Builder userListModule(UserListModule module) {
            // Null is rejected as soon as it is set, so build() can only fail for a module that
            // was never supplied.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
