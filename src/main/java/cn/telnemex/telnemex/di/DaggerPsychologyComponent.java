/*
 * Injects PsychologyFragment with a PsychologyPresenter built from DynamicModule bindings. The
 * Builder must receive the DynamicModule and an AppComponent. inject() builds a DynamicModel,
 * wraps it in a lambda supplier, and obtains the model and view from the DynamicModule factory
 * classes instead of calling the module directly. It then sets the presenter on the fragment.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.DynamicModule;
import cn.telnemex.telnemex.di.module.DynamicModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.DynamicModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.model.DynamicModel;
import cn.telnemex.telnemex.mvp.presenter.PsychologyPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.home.PsychologyFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for PsychologyFragment: DynamicModel and the fragment as BlankContract bindings from DynamicModule.
 */
public final class DaggerPsychologyComponent {
    private final DynamicModule module;
    private final AppComponent appComponent;

    private DaggerPsychologyComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The lambda captures the model built on the line above and always returns that same instance,
     * so the factory's get() sees exactly this model.
     */
    public void inject(PsychologyFragment fragment) {
        DynamicModel model = new DynamicModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // Each factory is created and read once per call, so the module's model and view bindings
        // are evaluated again on every injection.
        BaseFragment_MembersInjector.injectMPresenter(fragment, new PsychologyPresenter(
                DynamicModule_ProvideModelFactory.create(module, () -> model).get(), DynamicModule_ProvideViewFactory.create(module).get(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private DynamicModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: dynamicModule(m) alone makes build() throw NullPointerException naming
         * AppComponent.
         */
        public DaggerPsychologyComponent build() {
            Preconditions.checkNotNull(module, DynamicModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerPsychologyComponent(this);
        }

        public Builder dynamicModule(DynamicModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
