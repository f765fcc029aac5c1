/*
 * Injects UserHomePageActivity with a presenter whose model and view pass through
 * ProvideUserHomePageModelFactory and ProvideUserHomePageViewFactory instead of calling module
 * methods directly. The Builder needs a UserHomePageModule and an AppComponent before build()
 * succeeds. inject() constructs a UserHomePageModel from AppComponent services, feeds it to the
 * model factory, takes the view from the view factory, and stores the assembled presenter on the
 * activity through BaseActivity_MembersInjector.
 */
package cn.telnemex.telnemex.di.component;

import cn.telnemex.telnemex.di.module.ProvideUserHomePageModelFactory;
import cn.telnemex.telnemex.di.module.ProvideUserHomePageViewFactory;
import cn.telnemex.telnemex.di.module.UserHomePageModule;
import cn.telnemex.telnemex.mvp.model.UserHomePageModel;
import cn.telnemex.telnemex.mvp.presenter.UserHomePagePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for UserHomePageActivity: UserHomePageModel and the activity as ConsultContract bindings from UserHomePageModule.
 */
public final class DaggerUserHomePageComponent {
    private final UserHomePageModule module;
    private final AppComponent appComponent;

    private DaggerUserHomePageComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * The entry point here is builder(), and the AppComponent setter is appComponent() rather than
     * the initialize() used by the sibling components, so callers must use these names.
     */
    public static Builder builder() {
        return new Builder();
    }

    public void inject(UserHomePageActivity activity) {
        UserHomePageModel model = new UserHomePageModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The lambda wraps the model just built as a provider, so the factory receives that same
        // instance; both factories are created and unwrapped with get() on every inject call.
        BaseActivity_MembersInjector.injectPresenter(activity, new UserHomePagePresenter(
                ProvideUserHomePageModelFactory.create(module, () -> model).get(), ProvideUserHomePageViewFactory.create(module).get(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private UserHomePageModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerUserHomePageComponent build() {
            // Checked at build(), so a missing module or component is reported before any activity
            // is touched.
            Preconditions.checkNotNull(module, UserHomePageModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerUserHomePageComponent(this);
        }

        public Builder userHomePageModule(UserHomePageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
