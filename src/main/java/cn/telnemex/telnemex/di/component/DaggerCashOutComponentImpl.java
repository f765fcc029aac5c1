/*
 * Wires CashOutActivity. Each inject call creates a CapitalModel from the AppComponent's
 * repository manager, Gson and application. It passes the model through CashOutModule's
 * provideModel, with the view from provideView, and sets the resulting CashOutPresenter on the
 * activity through the base activity injector. The builder requires both the module and the
 * AppComponent, and build() throws a NullPointerException naming whichever was not set.
 */
package cn.telnemex.telnemex.di.component;

import cn.telnemex.telnemex.di.module.CashOutModule;
import cn.telnemex.telnemex.mvp.model.CapitalModel;
import cn.telnemex.telnemex.mvp.presenter.CashOutPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.CashOutActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for CashOutActivity: CapitalModel and the activity as contract bindings from CashOutModule.
 */
public final class DaggerCashOutComponentImpl {
    private final CashOutModule module;
    private final AppComponent appComponent;

    private DaggerCashOutComponentImpl(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CashOutActivity activity) {
        // The model class here is CapitalModel, not one named after the screen; a new one is made
        // per injection.
        CapitalModel model = new CapitalModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new CashOutPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private CashOutModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerCashOutComponentImpl build() {
            Preconditions.checkNotNull(module, CashOutModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerCashOutComponentImpl(this);
        }

        public Builder cashOutModule(CashOutModule module) {
            // Null is refused when set, so build() fails only for a module never supplied.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
