/*
 * Wires an EvaluateFragment to its presenter. A caller sets an EvaluateModule and an AppComponent
 * on the Builder, calls build(), then calls inject(fragment). Each inject builds a
 * MessageVideoCommentModel from the AppComponent's repository manager, Gson and application. It
 * passes that model and the module's view through EvaluateModule, then stores the resulting
 * EvaluatePresenter in the fragment's mPresenter field.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.EvaluateModule;
import cn.telnemex.telnemex.mvp.model.MessageVideoCommentModel;
import cn.telnemex.telnemex.mvp.presenter.EvaluatePresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.EvaluateFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for EvaluateFragment: MessageVideoCommentModel and the fragment as contract bindings from EvaluateModule.
 */
public final class DaggerEvaluateComponent {
    private final EvaluateModule module;
    private final AppComponent appComponent;

    private DaggerEvaluateComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached between calls: every injection makes a fresh model and presenter, so
     * injecting the same fragment twice replaces its presenter with a second instance.
     */
    public void inject(EvaluateFragment fragment) {
        MessageVideoCommentModel model = new MessageVideoCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new EvaluatePresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private EvaluateModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerEvaluateComponent build() {
            // Example: builder().appComponent(app).build() with no module throws
            // NullPointerException with the module's canonical name followed by " must be set".
            // The setters already refuse null, so this check only catches a setter that was never
            // called.
            Preconditions.checkNotNull(module, EvaluateModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerEvaluateComponent(this);
        }

        public Builder evaluateModule(EvaluateModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
