/*
 * Builds the dependency graph that gives a PublishDynamicActivity its presenter. A Builder takes a
 * PublishDynamicModule and an AppComponent, and build() refuses to continue unless both are set.
 * The private constructor runs initialize(), which wires AppComponent-backed adapters into a
 * cached PublishDynamicModel, then the VideoUploadContract model and view supplied by the module,
 * then a cached presenter built from six providers. inject() hands that presenter to the activity
 * through BaseActivity_MembersInjector, so all activities injected by one component instance share
 * a single presenter.
 */
package cn.telnemex.telnemex.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.DoubleCheck;

import cn.telnemex.telnemex.di.module.PublishDynamicModule;
import cn.telnemex.telnemex.di.module.PublishDynamicModule_ModelFactory;
import cn.telnemex.telnemex.di.module.PublishDynamicModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;
import cn.telnemex.telnemex.mvp.model.PublishDynamicModel;
import cn.telnemex.telnemex.mvp.model.PublishDynamicModelFactory;
import cn.telnemex.telnemex.mvp.presenter.PublishDynamicPresenter;
import cn.telnemex.telnemex.mvp.presenter.PublishDynamicPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.home.PublishDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishDynamicComponentImpl implements PublishDynamicActivityInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached PublishDynamicModel; it is the sole input to the module's model factory.
     */
    private Provider<PublishDynamicModel> publishDynamicModelProvider;

    /**
     * Holds the VideoUploadModel produced by PublishDynamicModule_ModelFactory from the
     * PublishDynamicModel; it is the presenter factory's first argument.
     */
    private Provider<VideoUploadContract.VideoUploadModel> publishDynamicViewProvider;

    /**
     * Holds the VideoUploadView from PublishDynamicModule_ViewFactory, which needs only the
     * module; it is the presenter factory's second argument.
     */
    private Provider<VideoUploadContract.VideoUploadView> publishDynamicContractProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Cached presenter; each injected activity receives this same instance.
     */
    private Provider<PublishDynamicPresenter> publishDynamicPresenterProvider;

    /**
     * Private, so a component only comes from Builder.build(), after both inputs have been
     * checked.
     */
    private PublishDynamicComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create(...) stores the providers it is given at that moment, so dependencies must be
     * assigned before the factories that take them: adapters, then the model, then the contract
     * model and view, then the presenter. Moving a step earlier would pass a null field into a
     * factory. Nothing beyond provider objects is created until the first get().
     */
    private void initialize(final Builder builder) {
        // These adapters do no caching; each get() calls the AppComponent anew.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider =
                new GsonProvider(builder.appComponent);
        this.applicationProvider =
                new ApplicationProvider(builder.appComponent);
        // DoubleCheck builds the PublishDynamicModel lazily, once, and thread-safely; later
        // requests return the stored instance.
        this.publishDynamicModelProvider =
                DoubleCheck.provider(
                        PublishDynamicModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // builder.module is captured here, fixing which module instance this component uses.
        this.publishDynamicViewProvider =
                DoubleCheck.provider(
                        PublishDynamicModule_ModelFactory.create(
                                builder.module, publishDynamicModelProvider));
        this.publishDynamicContractProvider =
                DoubleCheck.provider(PublishDynamicModule_ViewFactory.create(builder.module));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);
    // Factory arguments follow its parameter order: contract model, contract view, error handler,
    // Application, image loader, app manager. DoubleCheck keeps one presenter per component.
    this.publishDynamicPresenterProvider =
        DoubleCheck.provider(
            PublishDynamicPresenterFactory.create(
                publishDynamicViewProvider,
                publishDynamicContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

    /**
     * The first call triggers construction of the model, contract pieces and presenter; subsequent
     * calls reuse the cached ones.
     */
    @Override
    public void inject(PublishDynamicActivity activity) {
        injectActivity(activity);
    }

    /**
     * Sets only the presenter member via BaseActivity_MembersInjector.injectPresenter and returns
     * the same instance it received.
     */
    private PublishDynamicActivity injectActivity(PublishDynamicActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, publishDynamicPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PublishDynamicModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * If both inputs are missing, only the module is reported, because it is checked first;
         * the message is the missing type's canonical name followed by " must be set".
         */
        public PublishDynamicActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(PublishDynamicModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PublishDynamicComponentImpl(this);
        }

        /**
         * A null argument throws NullPointerException at once through checkNotNull; calling again
         * replaces the stored module.
         */
        public Builder module(PublishDynamicModule module) {
            this.module = checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as module(...); the AppComponent feeds every adapter provider below.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }


    /**
     * Adapts AppComponent.appManager() to Provider; the other adapters below do the same for their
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
            // A null result becomes a NullPointerException with this message instead of reaching
            // the presenter.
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
     * A single adapter instance serves Application to both the model factory and the presenter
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

    /**
     * Gson is used only by the model factory, so a null here surfaces when the model is first
     * built.
     */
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
            // Only the model factory depends on this, so a missing repository manager fails at
            // first model creation.
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
