/*
 * Gives ChatListFragment its presenter. After the module and app component are set on the Builder
 * and build succeeds, inject constructs a ChatListModel from the repository manager, Gson and
 * application, routes it and the view through ChatListModule, and stores the resulting presenter
 * with the fragment injector.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.ChatListModule;
import cn.telnemex.telnemex.mvp.model.ChatListModel;
import cn.telnemex.telnemex.mvp.presenter.ChatListPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.ChatListFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for ChatListFragment: ChatListModel and the fragment as contract bindings from ChatListModule.
 */
public final class DaggerChatListComponent {
    private final ChatListModule module;
    private final AppComponent appComponent;

    private DaggerChatListComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ChatListFragment fragment) {
        // No caching: each call yields a fresh model and presenter.
        ChatListModel model = new ChatListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // Besides model and view, the presenter receives the error handler, application, image
        // loader and app manager from the AppComponent.
        BaseFragment_MembersInjector.injectMPresenter(fragment, new ChatListPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private ChatListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Validates both inputs; a skipped setter surfaces here as a NullPointerException naming
         * the class.
         */
        public DaggerChatListComponent build() {
            Preconditions.checkNotNull(module, ChatListModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerChatListComponent(this);
        }

        public Builder chatListModule(ChatListModule module) {
            // Refuses null right away.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
