/*
 * Gives TradeFeedbackActivity its TradeFeedbackPresenter. The Builder takes a TradeFeedbackModule
 * through tradeFeedbackModule() and the AppComponent through initialize(), and build() requires
 * both. inject() builds a TradeFeedbackModel from AppComponent services, passes it through the
 * module's provideDataSource, takes the view from getView, and injects the presenter.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.TradeFeedbackModule;
import cn.telnemex.telnemex.mvp.model.TradeFeedbackModel;
import cn.telnemex.telnemex.mvp.presenter.TradeFeedbackPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.TradeFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for TradeFeedbackActivity: TradeFeedbackModel and the activity as contract bindings from TradeFeedbackModule.
 */
public final class DaggerTradeFeedbackComponent {
    private final TradeFeedbackModule module;
    private final AppComponent appComponent;

    private DaggerTradeFeedbackComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new model and presenter are made on every call. The module's provideDataSource runs before
     * getView, in argument order.
     */
    public void inject(TradeFeedbackActivity activity) {
        TradeFeedbackModel model = new TradeFeedbackModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new TradeFeedbackPresenter(module.provideDataSource(model), module.getView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private TradeFeedbackModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().initialize(app).build() with no module throws NullPointerException
         * carrying TradeFeedbackModule's canonical name and " must be set".
         */
        public DaggerTradeFeedbackComponent build() {
            Preconditions.checkNotNull(module, TradeFeedbackModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerTradeFeedbackComponent(this);
        }

        public Builder tradeFeedbackModule(TradeFeedbackModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This sets the AppComponent despite its name; null throws at once, and a repeat call
         * overwrites the earlier value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
