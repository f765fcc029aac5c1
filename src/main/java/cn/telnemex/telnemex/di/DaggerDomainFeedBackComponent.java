/*
 * Wires a domain-feedback activity to a newly built presenter. The Builder collects a
 * DomainFeedBackModule and an AppComponent, rejecting null at each setter, and build ensures that
 * neither was skipped. The finished component holds both and uses them only inside inject. There
 * it makes a DomainFeedBackModel from the repository manager, Gson and Application, obtains the
 * model and view bindings from the module, and passes them with the remaining shared services to
 * the presenter. The presenter is then given to the activity injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DomainFeedBackModule;
import cn.telnemex.telnemex.mvp.model.DomainFeedBackModel;
import cn.telnemex.telnemex.mvp.presenter.DomainFeedBackPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.DomainFeedBackActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for DomainFeedBackActivity: DomainFeedBackModel and the activity as OperationContract bindings from DomainFeedBackModule.
 */
public final class DaggerDomainFeedBackComponent {
    private final DomainFeedBackModule module;
    private final AppComponent appComponent;

    private DaggerDomainFeedBackComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call creates a new model and presenter, so repeated injection into one activity
     * replaces its presenter.
     */
    public void inject(DomainFeedBackActivity activity) {
        DomainFeedBackModel model = new DomainFeedBackModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The presenter takes exactly six arguments in this order, so a change to its constructor
        // has to be mirrored here.
        BaseActivity_MembersInjector.injectPresenter(activity, new DomainFeedBackPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private DomainFeedBackModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with NullPointerException, so a misconfigured screen breaks at build time
         * rather than later inside inject.
         */
        public DaggerDomainFeedBackComponent build() {
            // The message uses the module's canonical class name, which identifies which setter
            // was never called.
            Preconditions.checkNotNull(module, DomainFeedBackModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDomainFeedBackComponent(this);
        }

        /**
         * A null argument throws at once, so the builder never records a null module.
         */
        public Builder domainFeedBackModule(DomainFeedBackModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Named appComponent in this builder, where some sibling builders use initialize.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
