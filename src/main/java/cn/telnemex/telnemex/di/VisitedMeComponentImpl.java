/*
 * Wires VisitedMeFragment. Each inject call creates a VisitedMeModel from the AppComponent's
 * repository manager, Gson and application. It passes the model through VisitedMeModule's
 * provideModel, with the view from provideView, and stores the resulting VisitedMePresenter
 * through the framework's fragment member injector. The builder takes the AppComponent through
 * initialize, and build() throws a NullPointerException if it or the module is missing.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.VisitedMeModule;
import cn.telnemex.telnemex.mvp.model.VisitedMeModel;
import cn.telnemex.telnemex.mvp.presenter.VisitedMePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.VisitedMeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for VisitedMeFragment: VisitedMeModel and the fragment as contract bindings from VisitedMeModule.
 */
public final class VisitedMeComponentImpl {
    private final VisitedMeModule module;
    private final AppComponent appComponent;

    private VisitedMeComponentImpl(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VisitedMeFragment fragment) {
        // A fresh model is created per call, so fragments injected by one component never share a
        // model instance.
        VisitedMeModel model = new VisitedMeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new VisitedMePresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private VisitedMeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public VisitedMeComponentImpl build() {
            Preconditions.checkNotNull(module, VisitedMeModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new VisitedMeComponentImpl(this);
        }

        public Builder visitedMeModule(VisitedMeModule module) {
            // Null is refused immediately, so build() can only fail for a module that was never
            // set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
