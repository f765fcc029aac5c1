/*
 * Creates the AVChatOverActivity presenter from a module and the app component. A caller sets both
 * on the Builder, builds, and calls inject; the model is constructed from the repository manager,
 * Gson and application, then provideModel and provideView of the module pick what the presenter
 * takes as model and view.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.AVChatOverModule;
import cn.telnemex.telnemex.mvp.model.AVChatOverModel;
import cn.telnemex.telnemex.mvp.presenter.AVChatOverPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.AVChatOverActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/** Injector for AVChatOverActivity: AVChatOverModel and the activity from AVChatOverModule. */
public final class DaggerAVChatOverComponent {
    private final AVChatOverModule module;
    private final AppComponent appComponent;

    private DaggerAVChatOverComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AVChatOverActivity activity) {
        AVChatOverModel model = new AVChatOverModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The remaining presenter arguments are app-wide services from the AppComponent; a new
        // presenter is made on every call.
        BaseActivity_MembersInjector.injectPresenter(activity, new AVChatOverPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private AVChatOverModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * build checks both fields because either setter may have been skipped; an unset one
         * throws a NullPointerException whose message names the missing class.
         */
        public DaggerAVChatOverComponent build() {
            Preconditions.checkNotNull(module, AVChatOverModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerAVChatOverComponent(this);
        }

        public Builder aVChatOverModule(AVChatOverModule module) {
            // checkNotNull rejects a null module here rather than at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
