/*
 * Creates the system-notice activity's presenter without generated bindings. Callers obtain a
 * Builder, supply a SystemNoticeModule and an AppComponent, and call build(), which checks both.
 * They then call inject() once the activity exists. That call wires a SystemNoticeModel built from
 * the repository manager, Gson and application into a SystemNoticePresenter, together with the
 * module's view and the AppComponent's error handler, image loader and app manager.
 */
package cn.telnemex.telnemex.di.component;

import cn.telnemex.telnemex.di.module.SystemNoticeModule;
import cn.telnemex.telnemex.mvp.model.SystemNoticeModel;
import cn.telnemex.telnemex.mvp.presenter.SystemNoticePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.SystemNoticeActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for SystemNoticeActivity: SystemNoticeModel and the activity as contract bindings from SystemNoticeModule.
 */
public final class DaggerSystemNoticeComponent {
    private final SystemNoticeModule module;
    private final AppComponent appComponent;

    private DaggerSystemNoticeComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The model is built from scratch on each call and is not shared with any other injection; the
     * presenter alone reaches the activity.
     */
    public void inject(SystemNoticeActivity activity) {
        SystemNoticeModel model = new SystemNoticeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new SystemNoticePresenter(module.provideDataSource(model), module.getView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private SystemNoticeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerSystemNoticeComponent build() {
            // Both checks run before construction, so a component instance always holds non-null
            // module and AppComponent references.
            Preconditions.checkNotNull(module, SystemNoticeModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerSystemNoticeComponent(this);
        }

        public Builder systemNoticeModule(SystemNoticeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Storing a non-null reference means a later build() cannot trip on this field; calling
         * the setter again simply replaces the stored component.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
