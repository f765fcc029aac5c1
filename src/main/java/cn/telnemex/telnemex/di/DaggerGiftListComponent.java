/*
 * Connects GiftListActivity to a GiftListPresenter. The Builder must receive a GiftListModule and
 * an AppComponent; build() checks both and copies them into the component's final fields. inject()
 * builds a GiftListModel from AppComponent services, lets the module supply the model and view
 * bindings, and sets the new presenter on the activity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.di.module.GiftListModule;
import cn.telnemex.telnemex.mvp.model.GiftListModel;
import cn.telnemex.telnemex.mvp.presenter.GiftListPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injector for GiftListActivity: GiftListModel and the activity as contract bindings from GiftListModule.
 */
public final class DaggerGiftListComponent {
    private final GiftListModule module;
    private final AppComponent appComponent;

    private DaggerGiftListComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each injection constructs a new model and presenter. Calling inject again on the same
     * activity swaps in a second presenter instead of reusing the first.
     */
    public void inject(GiftListActivity activity) {
        GiftListModel model = new GiftListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        BaseActivity_MembersInjector.injectPresenter(activity, new GiftListPresenter(module.provideModel(model), module.provideView(),
                appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(), appComponent.appManager()));
    }

    public static final class Builder {
        private GiftListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: calling build() right after builder() fails on the module check with a
         * NullPointerException, before the AppComponent is ever checked.
         */
        public DaggerGiftListComponent build() {
            Preconditions.checkNotNull(module, GiftListModule.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerGiftListComponent(this);
        }

        /**
         * The argument is null-checked here, so an invalid module never reaches the Builder's
         * field.
         */
        public Builder giftListModule(GiftListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
