/*
 * Gives a SpecialistHomePageFragment two presenters. inject builds a SpecialistHomePageModel and a
 * ConversationModel from the AppComponent's repository manager, Gson and application. Each model
 * becomes a presenter together with its module's bindings and the shared AppComponent services.
 * The first presenter is set through the framework's fragment injector and the second through the
 * fragment's own member injector. Unlike the other injectors here, this one keeps the Builder
 * itself instead of copying its fields, and build() requires all three builder values.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ConversationModule;
import cn.telnemex.telnemex.di.module.SpecialistHomePageModule;
import cn.telnemex.telnemex.di.module.SpecialistHomePageModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SpecialistHomePageModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.model.ConversationModel;
import cn.telnemex.telnemex.mvp.model.SpecialistHomePageModel;
import cn.telnemex.telnemex.mvp.presenter.ConversationPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistHomePagePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistHomePageFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistHomePageFragment_MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for SpecialistHomePageFragment: its SpecialistHomePagePresenter (SpecialistHomePageModule) and the
 * ConversationPresenter that starts consultations (ConversationModule).
 */
public final class SpecialistHomePageComponentImpl {
    /**
     * The Builder is held rather than copied, and build() passes this same object. Setter calls
     * made on the builder after build() therefore change what later inject calls read.
     */
    private final Builder builder;

    private SpecialistHomePageComponentImpl(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(SpecialistHomePageFragment fragment) {
        AppComponent app = builder.appComponent;
        // The lambda below always returns this one instance, so the data-source factory wraps
        // exactly this model.
        SpecialistHomePageModel model = new SpecialistHomePageModel(app.repositoryManager(), app.gson(), app.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new SpecialistHomePagePresenter(
                SpecialistHomePageModule_ProvideDataSourceFactory.create(builder.module, () -> model).get(),
                SpecialistHomePageModule_ProvideViewFactory.create(builder.module).get(),
                app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
        // This is a second, independent model for the conversation presenter; the two presenters
        // share only the AppComponent services.
        ConversationModel chatModel = new ConversationModel(app.repositoryManager(), app.gson(), app.application());
        SpecialistHomePageFragment_MembersInjector.injectConversationPresenter(fragment, new ConversationPresenter(
                builder.conversationModule.provideModel(chatModel), builder.conversationModule.provideView(),
                app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }

    public static final class Builder {
        private SpecialistHomePageModule module;
        private ConversationModule conversationModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public SpecialistHomePageComponentImpl build() {
            Preconditions.checkNotNull(module, SpecialistHomePageModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(conversationModule, ConversationModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new SpecialistHomePageComponentImpl(this);
        }

        public Builder specialistHomePageModule(SpecialistHomePageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder conversationModule(ConversationModule module) {
            this.conversationModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This setter is named initialize rather than appComponent, but it is the only way to
         * supply the AppComponent, which build() requires.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
