/*
 * Injects a presenter into CallRecordsFragment. The caller gives a CallRecordsModule and
 * AppComponent to the Builder and builds; inject then makes a CallRecordsModel from app services,
 * takes the model and view through the module, and stores the new presenter with
 * BaseFragment_MembersInjector, the fragment counterpart of the activity injector used by the
 * activity components.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.CallRecordsModule;
import cn.telnemex.telnemex.mvp.model.CallRecordsModel;
import cn.telnemex.telnemex.mvp.presenter.CallRecordsPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.CallRecordsFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for CallRecordsFragment: CallRecordsModel and the fragment as contract bindings from CallRecordsModule.
 */
public final class DaggerCallRecordsComponent {
    private final CallRecordsModule module;
    private final AppComponent appComponent;

    private DaggerCallRecordsComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CallRecordsFragment fragment) {
        // A new model and presenter are created per call, so each fragment instance passed in gets
        // its own.
        CallRecordsModel model = new CallRecordsModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseFragment_MembersInjector.injectMPresenter(fragment, new CallRecordsPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private CallRecordsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws a NullPointerException naming the class when either part was never set, before
         * any fragment can be injected.
         */
        public DaggerCallRecordsComponent build() {
            Preconditions.checkNotNull(module, CallRecordsModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerCallRecordsComponent(this);
        }

        public Builder callRecordsModule(CallRecordsModule module) {
            // Rejects null immediately.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
