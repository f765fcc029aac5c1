/*
 * Builds the recharge screen's presenter and injects it into RechargeActivity, using
 * WalletContract types for the model and view. Builder collects a RechargeModule and an
 * AppComponent, and initialize then links AppComponent adapters into a cached RechargeModel. That
 * model, with the module's view, feeds a cached RechargePresenter. No model or presenter exists
 * until inject calls the presenter provider's get(), and every later inject on the same instance
 * receives that same presenter.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.RechargeModule;
import cn.telnemex.telnemex.di.module.RechargeModule_ModelFactory;
import cn.telnemex.telnemex.di.module.RechargeModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.WalletContract;
import cn.telnemex.telnemex.mvp.model.RechargeModel;
import cn.telnemex.telnemex.mvp.model.RechargeModelFactory;
import cn.telnemex.telnemex.mvp.presenter.RechargePresenter;
import cn.telnemex.telnemex.mvp.presenter.RechargePresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.RechargeActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeComponentImpl implements RechargeActivityInjector {
    /**
     * Each field is set once in initialize and stays fixed for the component's life.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<RechargeModel> rechargeModelProvider;

    private Provider<WalletContract.WalletModel> modelProvider;

    private Provider<WalletContract.WalletView> viewProvider;

    private Provider<RxErrorHandler> getRxErrorHandlerProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<AppManager> getAppManagerProvider;

    private Provider<RechargePresenter> rechargePresenterProvider;

    /**
     * Only Builder.build calls this, after confirming both rechargeModule and appComponent are
     * non-null.
     */
    private RechargeComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are read as arguments right after they are assigned, so this sequence must keep
     * dependencies above their users. rechargePresenterProvider, in particular, needs
     * modelProvider and viewProvider already set.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new GoogleDagger_RepositoryManager(builder.appComponent);
        this.getGsonProvider = new GoogleDagger_Gson(builder.appComponent);
        this.getApplicationProvider = new GoogleDagger_Application(builder.appComponent);
        // The first request builds a RechargeModel from the repository manager, Gson and
        // Application adapters; DoubleCheck keeps that instance for later requests.
        this.rechargeModelProvider =
                DoubleCheck.provider(
                        RechargeModelFactory.create(
                                repositoryManagerProvider, getGsonProvider, getApplicationProvider));
        // Wraps the module's model binding in DoubleCheck. The WalletModel handed to the presenter
        // is therefore created once and is backed by the single RechargeModel.
        this.modelProvider =
                DoubleCheck.provider(
                        RechargeModule_ModelFactory.create(
                                builder.rechargeModule, this.rechargeModelProvider));
        // The view binding draws only on rechargeModule.
        this.viewProvider =
                DoubleCheck.provider(RechargeModule_ViewFactory.create(builder.rechargeModule));
        this.getRxErrorHandlerProvider = new GoogleDagger_RxErrorHandler(builder.appComponent);
        this.getImageLoaderProvider = new GoogleDagger_ImageLoader(builder.appComponent);
        this.getAppManagerProvider = new GoogleDagger_AppManager(builder.appComponent);
        // The Application provider here is shared with the model factory. RxErrorHandler,
        // ImageLoader and AppManager come from adapters created just above.
        this.rechargePresenterProvider =
                DoubleCheck.provider(
                        RechargePresenterFactory.create(
                                modelProvider,
                                viewProvider,
                                getRxErrorHandlerProvider,
                                getApplicationProvider,
                                getImageLoaderProvider,
                                getAppManagerProvider));
    }

    @Override
    public void inject(RechargeActivity activity) {
        injectRechargeActivity(activity);
    }

    /**
     * The presenter is resolved at injection time rather than in initialize, so building the
     * component alone creates no presenter.
     */
    private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, rechargePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private RechargeModule rechargeModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The checks run in a fixed order. With the module set but AppComponent missing, the
         * message reads "com.jess.arms.di.component.AppComponent must be set".
         */
        public RechargeActivityInjector build() {
            if (rechargeModule == null) {
                throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new RechargeComponentImpl(this);
            }
        }

        public Builder rechargeModule(RechargeModule rechargeModule) {
            // Rejects null immediately with a NullPointerException, so build's own null check only
            // catches a setter that was never called.
            this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each get() forwards to appComponent.application() without caching and turns a null result
     * into a NullPointerException with the message shown.
     */
    private static class GoogleDagger_Application implements Provider<Application> {
        private final AppComponent appComponent;

        GoogleDagger_Application(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GoogleDagger_AppManager implements Provider<AppManager> {
        private final AppComponent appComponent;

        GoogleDagger_AppManager(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GoogleDagger_Gson implements Provider<Gson> {
        private final AppComponent appComponent;

        GoogleDagger_Gson(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GoogleDagger_ImageLoader implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        GoogleDagger_ImageLoader(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Queried only while the cached RechargeModel is first built, so in practice it is called once
     * per component.
     */
    private static class GoogleDagger_RepositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        GoogleDagger_RepositoryManager(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GoogleDagger_RxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        GoogleDagger_RxErrorHandler(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            // Feeds only the presenter factory and, like the other adapters, re-queries
            // AppComponent on each call.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
