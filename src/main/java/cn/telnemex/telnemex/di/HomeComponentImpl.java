/*
 * Supplies HomeFragment's presenter. inject builds a HomePresenter from FeedbackModule's view
 * binding plus the AppComponent's error handler, app manager and application, then stores it
 * through the framework's fragment member injector. No model is created, because the presenter
 * takes only these four arguments. build() will not proceed unless both the module and the
 * AppComponent were set; it throws a NullPointerException naming the missing one.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.FeedbackModule;
import cn.telnemex.telnemex.mvp.presenter.HomePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.HomeFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for HomeFragment: the fragment as the TabView from FeedbackModule.
 */
public final class HomeComponentImpl {
    private final FeedbackModule module;
    private final AppComponent appComponent;

    private HomeComponentImpl(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeFragment fragment) {
        // A new presenter is created on every call; the module supplies only the view.
        BaseFragment_MembersInjector.injectMPresenter(fragment, new HomePresenter(module.provideView(),
                appComponent.rxErrorHandler(), appComponent.appManager(), appComponent.application()));
    }

    public static final class Builder {
        private FeedbackModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public HomeComponentImpl build() {
            Preconditions.checkNotNull(module, FeedbackModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new HomeComponentImpl(this);
        }

        public Builder feedbackModule(FeedbackModule module) {
            // Null is rejected at once, so build() can only fail for a module that was never
            // supplied.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
