/*
 * Supplies AllDynamicActivity with a presenter through the AllDynamicComponent interface. Once the
 * Builder has the module and app component, inject builds an AllDynamicModel, obtains the model
 * and view through factory objects bound to the module instead of calling module methods directly,
 * and passes them with app services to the presenter.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.AllDynamicModule;
import cn.telnemex.telnemex.di.module.AllDynamicModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.ProvideCommonViewFactory;
import cn.telnemex.telnemex.mvp.model.AllDynamicModel;
import cn.telnemex.telnemex.mvp.presenter.AllDynamicPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.AllDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for AllDynamicActivity: AllDynamicModel and the activity as ActionListCopyContract bindings from AllDynamicModule.
 */
public final class DaggerAllDynamicComponent implements AllDynamicComponent {
    private final AllDynamicModule module;
    private final AppComponent appComponent;

    private DaggerAllDynamicComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AllDynamicActivity activity) {
        AllDynamicModel model = new AllDynamicModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The lambda is a provider returning the model built just above, so the factory wraps that
        // same instance; both factories are created and read once per call, leaving nothing cached
        // between injections.
        BaseActivity_MembersInjector.injectPresenter(activity, new AllDynamicPresenter(
                AllDynamicModule_ProvideDataSourceFactory.create(module, () -> model).get(), ProvideCommonViewFactory.create(module).get(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private AllDynamicModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerAllDynamicComponent build() {
            // A missing part fails fast here with a NullPointerException naming its class, so
            // inject always sees both fields set.
            Preconditions.checkNotNull(module, AllDynamicModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerAllDynamicComponent(this);
        }

        public Builder allDynamicModule(AllDynamicModule module) {
            // A null argument is refused immediately.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
