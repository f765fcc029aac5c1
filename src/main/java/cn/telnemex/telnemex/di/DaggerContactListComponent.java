/*
 * Supplies a contact-list fragment with its presenter. The Builder gathers a ContactListModule and
 * an AppComponent, and build checks that both are present. The component then only ever reads
 * them. inject assembles a ContactListModel from the AppComponent's repository manager, Gson and
 * Application, lets the module supply the model and view, adds the shared error handler, image
 * loader and app manager, and gives the presenter to the fragment base class's injector. The order
 * is builder setters, then build, then inject once the fragment exists.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ContactListModule;
import cn.telnemex.telnemex.mvp.model.ContactListModel;
import cn.telnemex.telnemex.mvp.presenter.ContactListPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.ContactListFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ContactListFragment: ContactListModel and the fragment as contract bindings from ContactListModule.
 */
public final class DaggerContactListComponent {
    private final ContactListModule module;
    private final AppComponent appComponent;

    /**
     * The builder's references are copied into final fields, so changing the builder after build
     * leaves this component unaffected.
     */
    private DaggerContactListComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call builds a new model and presenter, so the fragment's presenter is replaced if this
     * runs again.
     */
    public void inject(ContactListFragment fragment) {
        ContactListModel model = new ContactListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // Fragments go through the library's BaseFragment_MembersInjector.injectMPresenter, not
        // the activity injector used by the activity components.
        BaseFragment_MembersInjector.injectMPresenter(fragment, new ContactListPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ContactListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before the private constructor, so a component never holds a null module
         * or AppComponent.
         */
        public DaggerContactListComponent build() {
            Preconditions.checkNotNull(module, ContactListModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerContactListComponent(this);
        }

        /**
         * Passing null throws at once rather than at build time.
         */
        public Builder contactListModule(ContactListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
