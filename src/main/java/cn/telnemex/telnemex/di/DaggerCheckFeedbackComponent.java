/*
 * Prepares the CheckFeedbackActivity presenter. Callers chain builder(), checkFeedbackModule(...),
 * initialize(appComponent), build(), then inject; inject creates a CheckFeedbackModel from app
 * services, lets the module provide the model and view, and hands the new presenter to the
 * activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.CheckFeedbackModule;
import cn.telnemex.telnemex.mvp.model.CheckFeedbackModel;
import cn.telnemex.telnemex.mvp.presenter.CheckFeedbackPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.CheckFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for CheckFeedbackActivity: CheckFeedbackModel and the activity as contract bindings from CheckFeedbackModule.
 */
public final class DaggerCheckFeedbackComponent {
    private final CheckFeedbackModule module;
    private final AppComponent appComponent;

    private DaggerCheckFeedbackComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CheckFeedbackActivity activity) {
        // Constructed anew on every inject, from the AppComponent's repository manager, Gson and
        // application.
        CheckFeedbackModel model = new CheckFeedbackModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The error handler, application, image loader and app manager also come from the
        // AppComponent on each call.
        BaseActivity_MembersInjector.injectPresenter(activity, new CheckFeedbackPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private CheckFeedbackModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Missing inputs throw a NullPointerException here whose message names the class, before
         * any injection can happen.
         */
        public DaggerCheckFeedbackComponent build() {
            Preconditions.checkNotNull(module, CheckFeedbackModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerCheckFeedbackComponent(this);
        }

        public Builder checkFeedbackModule(CheckFeedbackModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The AppComponent setter here is named initialize; it rejects null immediately.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
