/*
 * Builds the dependency graph that gives a ReceiveGiftActivity its presenter. The Builder's
 * receiveGiftModule(...) and initialize(AppComponent) setters both have to be called before
 * build(), which otherwise throws. The private constructor's initialize(Builder) wires
 * AppComponent adapters into a cached ReceiveGiftModel, then the EmptyContentContract model and
 * view from the module, then a cached presenter built from six providers. inject() sets that
 * presenter on the activity through BaseActivity_MembersInjector, so activities injected by one
 * instance share it.
 */
package cn.telnemex.telnemex.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.DoubleCheck;

import cn.telnemex.telnemex.di.module.ReceiveGiftModule;
import cn.telnemex.telnemex.di.module.ReceiveGiftModule_ModelFactory;
import cn.telnemex.telnemex.di.module.ReceiveGiftModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.EmptyContentContract;
import cn.telnemex.telnemex.mvp.model.ReceiveGiftModel;
import cn.telnemex.telnemex.mvp.model.ReceiveGiftModelFactory;
import cn.telnemex.telnemex.mvp.presenter.ReceiveGiftPresenter;
import cn.telnemex.telnemex.mvp.presenter.ReceiveGiftPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.ReceiveGiftActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReceiveGiftComponentImpl implements ReceiveGiftActivityInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached ReceiveGiftModel; its only consumer is the module's model factory.
     */
    private Provider<ReceiveGiftModel> receiveGiftModelProvider;

    /**
     * Holds the EmptyContentModel that ReceiveGiftModule_ModelFactory derives from the
     * ReceiveGiftModel; it is the presenter factory's first argument.
     */
    private Provider<EmptyContentContract.EmptyContentModel> receiveGiftViewProvider;

    /**
     * Holds the EmptyContentView from ReceiveGiftModule_ViewFactory, which needs only the module;
     * it is the presenter factory's second argument.
     */
    private Provider<EmptyContentContract.EmptyContentView> receiveGiftContractProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Cached presenter; each activity injected by this component gets this instance.
     */
    private Provider<ReceiveGiftPresenter> receiveGiftPresenterProvider;

    /**
     * Only Builder.build() calls this, after checking that both inputs are set.
     */
    private ReceiveGiftComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Separate from Builder.initialize(AppComponent), which is only a setter. Each create(...)
     * stores its providers at call time, so dependencies are assigned before their consumers:
     * adapters, model, contract model and view, presenter. Reordering would give a factory a null
     * field. Models and presenter are not built until the first get().
     */
    private void initialize(final Builder builder) {
        // Adapters do not cache; every get() calls the AppComponent again.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider =
                new GsonProvider(builder.appComponent);
        this.applicationProvider =
                new ApplicationProvider(builder.appComponent);
        // DoubleCheck builds the ReceiveGiftModel once, lazily and thread-safely, and returns it
        // on every later get().
        this.receiveGiftModelProvider =
                DoubleCheck.provider(
                        ReceiveGiftModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module from the Builder is captured here and used for this component's whole life.
        this.receiveGiftViewProvider =
                DoubleCheck.provider(
                        ReceiveGiftModule_ModelFactory.create(builder.module, receiveGiftModelProvider));
        this.receiveGiftContractProvider =
                DoubleCheck.provider(ReceiveGiftModule_ViewFactory.create(builder.module));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);
        // Argument order follows the factory's parameters: contract model, contract view, error
        // handler, Application, image loader, app manager.
        this.receiveGiftPresenterProvider =
                DoubleCheck.provider(
                        ReceiveGiftPresenterFactory.create(
                                receiveGiftViewProvider,
                                receiveGiftContractProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * The first call builds the cached chain; later calls reuse the same model and presenter.
     */
    @Override
    public void inject(ReceiveGiftActivity activity) {
        injectActivity(activity);
    }

    /**
     * Sets only the presenter member through BaseActivity_MembersInjector.injectPresenter and
     * returns the same instance.
     */
    private ReceiveGiftActivity injectActivity(ReceiveGiftActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, receiveGiftPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ReceiveGiftModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so if both are missing only the module is
         * reported, as its canonical name plus " must be set".
         */
        public ReceiveGiftActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ReceiveGiftModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ReceiveGiftComponentImpl(this);
        }

        /**
         * Sets the required module; null throws NullPointerException at once via checkNotNull, and
         * calling again replaces the earlier value.
         */
        public Builder receiveGiftModule(ReceiveGiftModule module) {
            this.module = checkNotNull(module);
            return this;
        }

        /**
         * Sets the required AppComponent despite its name; it builds nothing. A null argument
         * throws NullPointerException immediately.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.appManager() to Provider; the other adapters below repeat this for their
     * own AppComponent method.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return provideAppManager();
        }

        public AppManager provideAppManager() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching the presenter.
            return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override public ImageLoader get() {
            return provideImageLoader();
        }

        public ImageLoader provideImageLoader() {
            return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override public RxErrorHandler get() {
            return provideRxErrorHandler();
        }

        public RxErrorHandler provideRxErrorHandler() {
            return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * One adapter instance supplies Application to both the model factory and the presenter
     * factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return provideApplication();
        }

        public Application provideApplication() {
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return provideGson();
        }

        public Gson provideGson() {
            return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return provideRepositoryManager();
        }

        public IRepositoryManager provideRepositoryManager() {
            // Only the model factory depends on this, so a null repository manager fails when the
            // model is first built.
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
