/*
 * Gives a contact-talked fragment its presenter. The Builder requires both a ContactTalkedModule
 * and an AppComponent, and build throws if either was never set. inject then uses the AppComponent
 * for the repository manager, Gson and Application to create a ContactTalkedModel. The module
 * turns that model and the fragment into contract bindings, and the presenter built from them plus
 * the shared error handler, image loader and app manager goes to the fragment's injector. The
 * component's state is limited to these two references, fixed at build time.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ContactTalkedModule;
import cn.telnemex.telnemex.mvp.model.ContactTalkedModel;
import cn.telnemex.telnemex.mvp.presenter.ContactTalkedPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.ContactTalkedFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ContactTalkedFragment: ContactTalkedModel and the fragment as contract bindings from ContactTalkedModule.
 */
public final class DaggerContactTalkedComponent {
    private final ContactTalkedModule module;
    private final AppComponent appComponent;

    /**
     * The builder fields are copied here, so later edits to the same builder do not reach this
     * instance.
     */
    private DaggerContactTalkedComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new model and presenter on every call, and the AppComponent's Application is
     * fetched twice, once for each.
     */
    public void inject(ContactTalkedFragment fragment) {
        ContactTalkedModel model = new ContactTalkedModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The fragment base class's injector from the framework library receives the presenter, as
        // in the other fragment components.
        BaseFragment_MembersInjector.injectMPresenter(fragment, new ContactTalkedPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ContactTalkedModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Neither field has a default, so both builder setters must be called before this.
         */
        public DaggerContactTalkedComponent build() {
            Preconditions.checkNotNull(module, ContactTalkedModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerContactTalkedComponent(this);
        }

        /**
         * Each setter returns the same builder so the calls can be chained before build.
         */
        public Builder contactTalkedModule(ContactTalkedModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
