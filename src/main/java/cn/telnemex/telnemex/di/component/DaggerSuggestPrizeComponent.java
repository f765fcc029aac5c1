/*
 * Builds the presenter for the prize-suggestion activity by hand and injects it. A Builder
 * collects a SuggestPrizeModule and the shared AppComponent. build() refuses to continue unless
 * both are present. inject() then assembles a SuggestPrizeModel from AppComponent services, passes
 * it through the module together with the module's view, and hands the resulting presenter to
 * BaseActivity_MembersInjector.
 */
package cn.telnemex.telnemex.di.component;

import cn.telnemex.telnemex.di.module.SuggestPrizeModule;
import cn.telnemex.telnemex.mvp.model.SuggestPrizeModel;
import cn.telnemex.telnemex.mvp.presenter.SuggestPrizePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.SuggestPrizeActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for SuggestPrizeActivity: SuggestPrizeModel and the activity as SuggestPrizeContract bindings from SuggestPrizeModule.
 */
public final class DaggerSuggestPrizeComponent {
    private final SuggestPrizeModule module;
    private final AppComponent appComponent;

    private DaggerSuggestPrizeComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every call makes a new model and a new presenter and caches nothing, so injecting the same
     * activity twice replaces its presenter with an unrelated instance.
     */
    public void inject(SuggestPrizeActivity activity) {
        SuggestPrizeModel model = new SuggestPrizeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new SuggestPrizePresenter(module.provideDataSource(model), module.getView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private SuggestPrizeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerSuggestPrizeComponent build() {
            // A skipped setter fails here at build time rather than later inside inject(), and the
            // message names the missing class.
            Preconditions.checkNotNull(module, SuggestPrizeModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerSuggestPrizeComponent(this);
        }

        public Builder suggestPrizeModule(SuggestPrizeModule module) {
            // Null is rejected on entry, so build() can only fail for a field that was never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
