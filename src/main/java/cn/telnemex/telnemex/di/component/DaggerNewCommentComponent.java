/*
 * Wires NewEvaluateActivity. Each inject call creates a NewCommentModel from the AppComponent's
 * repository manager, Gson and application. It passes the model through NewCommentModule's
 * provideModel, with the view from provideView, and sets the resulting NewCommentPresenter on the
 * activity through the base activity injector. The AppComponent is supplied through initialize,
 * and build() throws a NullPointerException if it or the module is missing.
 */
package cn.telnemex.telnemex.di.component;

import cn.telnemex.telnemex.di.module.NewCommentModule;
import cn.telnemex.telnemex.mvp.model.NewCommentModel;
import cn.telnemex.telnemex.mvp.presenter.NewCommentPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.NewEvaluateActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for NewEvaluateActivity: NewCommentModel and the activity as contract bindings from NewCommentModule.
 */
public final class DaggerNewCommentComponent {
    private final NewCommentModule module;
    private final AppComponent appComponent;

    private DaggerNewCommentComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewEvaluateActivity activity) {
        // A fresh model is created on every call, so activities injected by one component never
        // share a model.
        NewCommentModel model = new NewCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new NewCommentPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private NewCommentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerNewCommentComponent build() {
            Preconditions.checkNotNull(module, NewCommentModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerNewCommentComponent(this);
        }

        public Builder newCommentModule(NewCommentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This setter is named initialize, but it is the only way to set the AppComponent, which
         * build() requires; null is rejected at once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
