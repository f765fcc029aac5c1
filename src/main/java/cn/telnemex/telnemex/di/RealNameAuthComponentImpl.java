/*
 * Builds the dependency graph that gives a RealNameAuthActivity its presenter. A Builder gathers a
 * RealNameAuthModule and an AppComponent, and build() throws unless both are present. initialize()
 * then chains adapters over the AppComponent into a cached RealNameAuthModel, the NullContract
 * model and view that the module supplies, and a cached presenter. inject() sets that presenter on
 * the activity through BaseActivity_MembersInjector, so one component instance always hands out
 * the same presenter.
 */
package cn.telnemex.telnemex.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.DoubleCheck;

import cn.telnemex.telnemex.di.module.RealNameAuthModule;
import cn.telnemex.telnemex.di.module.RealNameAuthModule_ModelFactory;
import cn.telnemex.telnemex.di.module.RealNameAuthModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.NullContract;
import cn.telnemex.telnemex.mvp.model.RealNameAuthModel;
import cn.telnemex.telnemex.mvp.model.RealNameAuthModelFactory;
import cn.telnemex.telnemex.mvp.presenter.RealNameAuthPresenter;
import cn.telnemex.telnemex.mvp.presenter.RealNameAuthPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.RealNameAuthActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RealNameAuthComponentImpl implements RealNameAuthActivityInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached RealNameAuthModel built from the repository manager, Gson and Application; the
     * module's model factory reads it.
     */
    private Provider<RealNameAuthModel> realNameAuthModelProvider;

    /**
     * Holds the NullContract.NullModel that RealNameAuthModule_ModelFactory makes from the
     * RealNameAuthModel; it is the first argument to the presenter factory.
     */
    private Provider<NullContract.NullModel> realNameAuthViewProvider;

    /**
     * Holds the NullContract.NullView that RealNameAuthModule_ViewFactory gets from the module
     * alone; it is the presenter factory's second argument.
     */
    private Provider<NullContract.NullView> realNameAuthContractProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Cached presenter shared by every activity this component injects.
     */
    private Provider<RealNameAuthPresenter> realNameAuthPresenterProvider;

    /**
     * Reachable only through Builder.build(), so initialize() can rely on the module and
     * AppComponent being non-null.
     */
    private RealNameAuthComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Factories store the providers passed to create(...) at call time, so the order here is a
     * dependency order: adapters first, then the model, the contract model and view, and last the
     * presenter. Assigning a field after the factory that uses it would leave that factory holding
     * null. Models and presenter are only built on the first get().
     */
    private void initialize(final Builder builder) {
        // Uncached adapters: each get() goes back to the AppComponent.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider =
                new GsonProvider(builder.appComponent);
        this.applicationProvider =
                new ApplicationProvider(builder.appComponent);
        // DoubleCheck gives lazy, thread-safe, build-once behaviour; the second and later get()
        // calls return the first RealNameAuthModel.
        this.realNameAuthModelProvider =
                DoubleCheck.provider(
                        RealNameAuthModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module instance from the Builder is captured here for the component's lifetime.
        this.realNameAuthViewProvider =
                DoubleCheck.provider(
                        RealNameAuthModule_ModelFactory.create(builder.module, realNameAuthModelProvider));
        this.realNameAuthContractProvider =
                DoubleCheck.provider(RealNameAuthModule_ViewFactory.create(builder.module));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);
        // Arguments must follow the factory's parameter order: contract model, contract view,
        // error handler, Application, image loader, app manager.
        this.realNameAuthPresenterProvider =
                DoubleCheck.provider(
                        RealNameAuthPresenterFactory.create(
                                realNameAuthViewProvider,
                                realNameAuthContractProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * The first injection causes the whole cached chain to be built; later injections reuse it.
     */
    @Override
    public void inject(RealNameAuthActivity activity) {
        injectActivity(activity);
    }

    /**
     * Only the presenter member is set, via BaseActivity_MembersInjector.injectPresenter; the same
     * instance comes back.
     */
    private RealNameAuthActivity injectActivity(RealNameAuthActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, realNameAuthPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private RealNameAuthModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so with both inputs missing the exception names only the
         * module's canonical name plus " must be set".
         */
        public RealNameAuthActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(RealNameAuthModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RealNameAuthComponentImpl(this);
        }

        /**
         * checkNotNull rejects null with NullPointerException right away; a repeat call replaces
         * the earlier module.
         */
        public Builder module(RealNameAuthModule module) {
            this.module = checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as module(...); every adapter provider reads from this AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.appManager() to Provider; the other adapter classes below repeat this
     * pattern for their own AppComponent method.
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
            // A null from the AppComponent turns into a NullPointerException with this message
            // rather than flowing into the presenter.
            return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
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

        @Override
        public RxErrorHandler get() {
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
            // Used only by the model factory; a null Gson surfaces when the model is first built.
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
            // Only the model factory needs the repository manager, so a null one fails at first
            // model creation.
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
