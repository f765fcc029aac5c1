/*
 * Builds the presenter for a contact-relation fragment on demand. Configuration goes through the
 * Builder, where a ContactRelationModule and an AppComponent are set and null is rejected
 * immediately. build rechecks that neither was skipped. inject builds a ContactRelationModel from
 * three AppComponent services, routes it through module.provideModel, takes the view from
 * module.provideView, and constructs the presenter with the remaining shared services. The
 * presenter is then passed to the fragment's members injector, so the fragment must already exist
 * when inject runs.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ContactRelationModule;
import cn.telnemex.telnemex.mvp.model.ContactRelationModel;
import cn.telnemex.telnemex.mvp.presenter.ContactRelationPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.ContactRelationFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ContactRelationFragment: ContactRelationModel and the fragment as contract bindings from ContactRelationModule.
 */
public final class DaggerContactRelationComponent {
    private final ContactRelationModule module;
    private final AppComponent appComponent;

    /**
     * Reached only from build, so both fields are already known to be non-null here.
     */
    private DaggerContactRelationComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * There is no scoping or caching, so each call yields a distinct model and presenter instance.
     */
    public void inject(ContactRelationFragment fragment) {
        ContactRelationModel model = new ContactRelationModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The arguments must keep the ContactRelationPresenter constructor's order: the model and
        // view, then the error handler, Application, image loader and app manager.
        BaseFragment_MembersInjector.injectMPresenter(fragment, new ContactRelationPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ContactRelationModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Calling build with the module unset fails before the AppComponent is checked, and the
         * message names the module class.
         */
        public DaggerContactRelationComponent build() {
            Preconditions.checkNotNull(module, ContactRelationModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerContactRelationComponent(this);
        }

        public Builder contactRelationModule(ContactRelationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Replaces any earlier value, so the last AppComponent set before build wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
