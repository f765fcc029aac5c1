/*
 * Builds the presenter for an AVChatActivity and hands it to the activity. Use runs builder(),
 * baseModule(...), initialize(...), build(), then inject(activity); inject makes a new AVChatModel
 * from app-wide services and passes it and the view through the module into the presenter.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.BaseModule;
import cn.telnemex.telnemex.mvp.model.AVChatModel;
import cn.telnemex.telnemex.mvp.presenter.AVChatPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.AVChatActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for AVChatActivity: AVChatModel and the activity as PayContract bindings from BaseModule.
 */
public final class DaggerAVChatComponent {
    private final BaseModule module;
    private final AppComponent appComponent;

    private DaggerAVChatComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached: each call creates a new model and a new presenter.
     */
    public void inject(AVChatActivity activity) {
        AVChatModel model = new AVChatModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The last four presenter arguments come straight from the AppComponent: error handler,
        // application, image loader and app manager.
        BaseActivity_MembersInjector.injectPresenter(activity, new AVChatPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private BaseModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerAVChatComponent build() {
            // Both parts are required; a missing one fails here with a NullPointerException naming
            // that class instead of later in inject.
            Preconditions.checkNotNull(module, BaseModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerAVChatComponent(this);
        }

        public Builder baseModule(BaseModule module) {
            // Null is rejected at once, so build fails only for a part that was never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
