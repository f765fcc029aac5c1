/*
 * Creates and attaches the BillListActivity presenter. Call order is builder(),
 * billListModule(...), appComponent(...), build(), inject(activity); inject builds a BillListModel
 * from app services and sends it, with the view from the module, into the presenter along with the
 * error handler, application, image loader and app manager.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.BillListModule;
import cn.telnemex.telnemex.mvp.model.BillListModel;
import cn.telnemex.telnemex.mvp.presenter.BillListPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.BillListActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for BillListActivity: BillListModel and the activity as contract bindings from BillListModule.
 */
public final class DaggerBillListComponent {
    private final BillListModule module;
    private final AppComponent appComponent;

    private DaggerBillListComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No instance is reused across calls: each inject makes its own model and presenter.
     */
    public void inject(BillListActivity activity) {
        BillListModel model = new BillListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new BillListPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private BillListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only this method reaches the private constructor, so these checks guarantee both fields
         * are non-null inside inject; a skipped setter shows up as a NullPointerException naming
         * the class.
         */
        public DaggerBillListComponent build() {
            Preconditions.checkNotNull(module, BillListModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerBillListComponent(this);
        }

        public Builder billListModule(BillListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null arguments fail here instead of at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
