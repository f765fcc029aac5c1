/*
 * Builds the receive-order-set screen's presenter and injects it into ReceiveOrderSetActivity. A
 * caller goes through Builder, supplying a ReceiveOrderSetModule and the app-wide AppComponent,
 * and the private constructor runs initialize to chain providers. In that chain, AppComponent
 * services feed the model, and the model plus the module's view feed the presenter. Only provider
 * objects exist until inject runs; its presenter lookup then builds the chain lazily.
 * DoubleCheck-wrapped providers cache their first result per component instance, while the nested
 * adapters re-ask AppComponent on every call.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.ReceiveOrderSetModule;
import cn.telnemex.telnemex.di.module.ReceiveOrderSetModule_ModelFactory;
import cn.telnemex.telnemex.di.module.ReceiveOrderSetModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.OrderSetContract;
import cn.telnemex.telnemex.mvp.model.ReceiveOrderSetModel;
import cn.telnemex.telnemex.mvp.model.ReceiveOrderSetModelFactory;
import cn.telnemex.telnemex.mvp.presenter.ReceiveOrderSetPresenter;
import cn.telnemex.telnemex.mvp.presenter.ReceiveOrderSetPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.ReceiveOrderSetActivity;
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

public final class ReceiveOrderSetComponentImpl implements ReceiveOrderSetActivityInjector {
    /**
     * Every provider field is assigned exactly once, inside initialize, and is not touched again
     * afterwards.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<Application> getApplicationProvider;

    /**
     * Holds the concrete model; modelProvider below exposes the same cached object through the
     * OrderSetContract interface.
     */
    private Provider<ReceiveOrderSetModel> receiveOrderSetModelProvider;

    private Provider<OrderSetContract.OrderSetModel> modelProvider;

    private Provider<OrderSetContract.OrderSetView> viewProvider;

    private Provider<RxErrorHandler> getRxErrorHandlerProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<AppManager> getAppManagerProvider;

    private Provider<ReceiveOrderSetPresenter> receiveOrderSetPresenterProvider;

    /**
     * Reachable only from Builder.build, which has already rejected a missing module or
     * AppComponent, so initialize reads the builder fields without its own null checks.
     */
    private ReceiveOrderSetComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each create call receives the current value of earlier fields.
     * Moving the presenter assignment above modelProvider, for example, would pass its factory a
     * still-null field.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new GoogleDagger_RepositoryManager(builder.appComponent);
        this.getGsonProvider = new GoogleDagger_Gson(builder.appComponent);
        this.getApplicationProvider = new GoogleDagger_Application(builder.appComponent);
        // DoubleCheck memoizes. The first get() builds one ReceiveOrderSetModel from the three
        // AppComponent-backed providers, and every later get() on this component returns that same
        // model.
        this.receiveOrderSetModelProvider =
                DoubleCheck.provider(
                        ReceiveOrderSetModelFactory.create(
                                this.repositoryManagerProvider,
                                getGsonProvider,
                                getApplicationProvider));
        // The contract-level model comes from the module's factory and is backed by the cached
        // concrete model, so it is created at most once per component.
        this.modelProvider =
                DoubleCheck.provider(
                        ReceiveOrderSetModule_ModelFactory.create(
                                builder.receiveOrderSetModule, this.receiveOrderSetModelProvider));
        // The view binding depends only on the module and on no AppComponent service.
        this.viewProvider =
                DoubleCheck.provider(
                        ReceiveOrderSetModule_ViewFactory.create(builder.receiveOrderSetModule));
        this.getRxErrorHandlerProvider = new GoogleDagger_RxErrorHandler(builder.appComponent);
        this.getImageLoaderProvider = new GoogleDagger_ImageLoader(builder.appComponent);
        this.getAppManagerProvider = new GoogleDagger_AppManager(builder.appComponent);
        // The presenter draws on six providers. getApplicationProvider is the same object the
        // model factory received, so both read appComponent.application().
        this.receiveOrderSetPresenterProvider =
                DoubleCheck.provider(
                        ReceiveOrderSetPresenterFactory.create(
                                modelProvider,
                                viewProvider,
                                getRxErrorHandlerProvider,
                                getApplicationProvider,
                                getImageLoaderProvider,
                                getAppManagerProvider));
    }

    @Override
    public void inject(ReceiveOrderSetActivity activity) {
        // The returned activity is discarded; injection works purely by mutating the passed
        // instance.
        injectReceiveOrderSetActivity(activity);
    }

    private ReceiveOrderSetActivity injectReceiveOrderSetActivity(ReceiveOrderSetActivity instance) {
        // This get() is what first builds the presenter, and through it the model and view. A
        // second inject on the same component hands the same presenter to the new activity.
        BaseActivity_MembersInjector.injectPresenter(instance, receiveOrderSetPresenterProvider.get());
        return instance;
    }

    /**
     * The setters may be called in any order and more than once; the last non-null value wins.
     */
    public static final class Builder {
        private ReceiveOrderSetModule receiveOrderSetModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first. With neither input set, the message reads
         * "cn.telnemex.telnemex.di.module.ReceiveOrderSetModule must be set". Each successful
         * build yields a fresh component with its own cached presenter.
         */
        public ReceiveOrderSetActivityInjector build() {
            if (receiveOrderSetModule == null) {
                throw new IllegalStateException(ReceiveOrderSetModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new ReceiveOrderSetComponentImpl(this);
            }
        }

        public Builder receiveOrderSetModule(ReceiveOrderSetModule receiveOrderSetModule) {
            // A null argument fails here with a NullPointerException, not later in build.
            this.receiveOrderSetModule = Preconditions.checkNotNull(receiveOrderSetModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts one AppComponent accessor to Provider. Nothing is cached, so each get() calls
     * application() again, and a null result raises a NullPointerException carrying the given
     * message.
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
     * Same uncached pattern; it is called once per model creation, since the model provider above
     * caches.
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
            // The only consumer is the presenter factory, so this runs at most once per component.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
