/*
 * Assembles the BillDetailActivity presenter. The Builder collects a BillDetailModule and an
 * AppComponent, build verifies both, and inject creates a BillDetailModel from the repository
 * manager, Gson and application before the module turns it and its view into the presenter's model
 * and view arguments.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.BillDetailModule;
import cn.telnemex.telnemex.mvp.model.BillDetailModel;
import cn.telnemex.telnemex.mvp.presenter.BillDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.BillDetailActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for BillDetailActivity: BillDetailModel and the activity as contract bindings from BillDetailModule.
 */
public final class DaggerBillDetailComponent {
    private final BillDetailModule module;
    private final AppComponent appComponent;

    private DaggerBillDetailComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call creates new model and presenter objects; the component itself keeps only the
     * module and app component.
     */
    public void inject(BillDetailActivity activity) {
        BillDetailModel model = new BillDetailModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new BillDetailPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private BillDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The constructor is private and reached only from here, so after these checks inject
         * never runs with a null field; an unset part throws a NullPointerException naming its
         * class.
         */
        public DaggerBillDetailComponent build() {
            Preconditions.checkNotNull(module, BillDetailModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerBillDetailComponent(this);
        }

        public Builder billDetailModule(BillDetailModule module) {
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
