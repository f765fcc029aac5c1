/*
 * Connects MessageFragment to a MessagePresenter. A MessageModule and an AppComponent must reach
 * the Builder before build(). inject() constructs a MessageModel from AppComponent services, lets
 * MessageModule supply the model and view bindings, and assigns the finished presenter to the
 * fragment's mPresenter field.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.MessageModule;
import cn.telnemex.telnemex.mvp.model.MessageModel;
import cn.telnemex.telnemex.mvp.presenter.MessagePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.MessageFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for MessageFragment: MessageModel and the fragment as contract bindings from MessageModule.
 */
public final class DaggerMessageComponent {
    private final MessageModule module;
    private final AppComponent appComponent;

    private DaggerMessageComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fragments are injected through BaseFragment_MembersInjector.injectMPresenter, whereas
     * activity injectors use the app's BaseActivity injector, so the fragment must have the field
     * that method sets.
     */
    public void inject(MessageFragment fragment) {
        MessageModel model = new MessageModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new MessagePresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private MessageModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are verified here, so inject() can dereference module and appComponent
         * without further checks.
         */
        public DaggerMessageComponent build() {
            Preconditions.checkNotNull(module, MessageModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerMessageComponent(this);
        }

        /**
         * A null argument fails here instead of later inside inject().
         */
        public Builder messageModule(MessageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
