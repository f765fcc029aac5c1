/*
 * Prepares the presenter for a conversation activity. Setup follows a fixed sequence: builder(),
 * then conversationModule and initialize with non-null arguments, then build, which checks both.
 * The component keeps the module and AppComponent, and inject reads them each time. It creates a
 * ConversationModel from the AppComponent's repository manager, Gson and Application, passes it
 * and the view through the module, and builds the presenter with the shared error handler, image
 * loader and app manager. The presenter is then handed to the activity injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ConversationModule;
import cn.telnemex.telnemex.mvp.model.ConversationModel;
import cn.telnemex.telnemex.mvp.presenter.ConversationPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ConversationActivity: ConversationModel and the activity as ChatContract bindings from
 * ConversationModule.
 */
public final class DaggerConversationComponent {
    private final ConversationModule module;
    private final AppComponent appComponent;

    /**
     * Private, so only the Builder creates instances, after its null checks.
     */
    private DaggerConversationComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs for each activity instance it is given. No objects are shared between calls, so two
     * activities never share a presenter through this component.
     */
    public void inject(ConversationActivity activity) {
        ConversationModel model = new ConversationModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The activity path uses the project's own BaseActivity_MembersInjector from the ui.base
        // package, not the library's fragment injector.
        BaseActivity_MembersInjector.injectPresenter(activity, new ConversationPresenter(module.provideModel(model),
                module.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
                appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ConversationModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent, so only the first missing input is
         * reported.
         */
        public DaggerConversationComponent build() {
            Preconditions.checkNotNull(module, ConversationModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerConversationComponent(this);
        }

        public Builder conversationModule(ConversationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This builder, like CommentDetail's, uses initialize for the AppComponent setter.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
