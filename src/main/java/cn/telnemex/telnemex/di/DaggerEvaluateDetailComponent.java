/*
 * Builds and injects the presenter for an EvaluateDetailActivity. The Builder collects an
 * EvaluateDetailModule and an AppComponent, and build() fails if either is missing. inject() then
 * creates an EvaluateDetailModel from shared AppComponent services, routes the model and the view
 * through the module's provide methods, and sets the EvaluateDetailPresenter on the activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.EvaluateDetailModule;
import cn.telnemex.telnemex.mvp.model.EvaluateDetailModel;
import cn.telnemex.telnemex.mvp.presenter.EvaluateDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.EvaluateDetailActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for EvaluateDetailActivity: EvaluateDetailModel and the activity as contract bindings from EvaluateDetailModule.
 */
public final class DaggerEvaluateDetailComponent {
    private final EvaluateDetailModule module;
    private final AppComponent appComponent;

    private DaggerEvaluateDetailComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call reads the AppComponent's services again and builds a new EvaluateDetailModel, so
     * the presenter never shares a model with an earlier injection.
     */
    public void inject(EvaluateDetailActivity activity) {
        EvaluateDetailModel model = new EvaluateDetailModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The module's provideModel and provideView both run before the presenter constructor, and
        // the presenter is only assigned after it is fully built.
        BaseActivity_MembersInjector.injectPresenter(activity, new EvaluateDetailPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private EvaluateDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerEvaluateDetailComponent build() {
            Preconditions.checkNotNull(module, EvaluateDetailModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerEvaluateDetailComponent(this);
        }

        /**
         * Null is rejected here rather than at build(), so the failure points at the caller that
         * passed it. Calling the setter again replaces the earlier module.
         */
        public Builder evaluateDetailModule(EvaluateDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
