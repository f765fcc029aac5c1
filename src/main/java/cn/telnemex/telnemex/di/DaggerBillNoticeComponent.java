/*
 * Provides BillNoticeActivity with its presenter. A Builder holds the BillNoticeModule and
 * AppComponent until build; inject then makes a BillNoticeModel, lets the module supply the model
 * and view objects, and passes them with four app-wide services into the presenter constructor
 * before handing it to the activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.BillNoticeModule;
import cn.telnemex.telnemex.mvp.model.BillNoticeModel;
import cn.telnemex.telnemex.mvp.presenter.BillNoticePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.BillNoticeActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for BillNoticeActivity: BillNoticeModel and the activity as contract bindings from BillNoticeModule.
 */
public final class DaggerBillNoticeComponent {
    private final BillNoticeModule module;
    private final AppComponent appComponent;

    private DaggerBillNoticeComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BillNoticeActivity activity) {
        // The model is built anew on every call from the repository manager, Gson and application
        // of the AppComponent.
        BillNoticeModel model = new BillNoticeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new BillNoticePresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private BillNoticeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * If either setter was skipped this throws a NullPointerException whose message is the
         * missing class's canonical name followed by must be set.
         */
        public DaggerBillNoticeComponent build() {
            Preconditions.checkNotNull(module, BillNoticeModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerBillNoticeComponent(this);
        }

        public Builder billNoticeModule(BillNoticeModule module) {
            // Null is rejected here, so build can fail only for a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
