/*
 * Builds the dependency graph that gives a PrizeRankFragment its presenter. A Builder collects a
 * PrizeRankModule and an AppComponent, and both are required. build() passes them to the private
 * constructor, whose initialize() chains providers in a fixed order: small adapters that read from
 * the AppComponent, then a cached PrizeRankModel, the contract's model and view from the module,
 * and finally the cached presenter. inject() is the only entry point after construction; it pulls
 * that presenter and sets it on the fragment. Because the presenter provider is cached per
 * component, every fragment injected by one instance gets the same presenter.
 */
package cn.telnemex.telnemex.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.DoubleCheck;

import cn.telnemex.telnemex.di.module.PrizeRankModule;
import cn.telnemex.telnemex.di.module.PrizeRankModule_ModelFactory;
import cn.telnemex.telnemex.di.module.PrizeRankModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.RecommendListContract;
import cn.telnemex.telnemex.mvp.model.PrizeRankModel;
import cn.telnemex.telnemex.mvp.model.PrizeRankModelFactory;
import cn.telnemex.telnemex.mvp.presenter.PrizeRankPresenter;
import cn.telnemex.telnemex.mvp.presenter.PrizeRankPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.PrizeRankFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrizeRankComponentImpl implements PrizeRankFragmentInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached source of the PrizeRankModel, built from the repository manager, Gson and
     * Application; it is the only input to the module's model factory.
     */
    private Provider<PrizeRankModel> prizeRankModelProvider;

    /**
     * Holds the RecommendListModel that PrizeRankModule_ModelFactory derives from the
     * PrizeRankModel; it is the presenter factory's first argument.
     */
    private Provider<RecommendListContract.RecommendListModel> prizeRankViewProvider;

    /**
     * Holds the RecommendListView from PrizeRankModule_ViewFactory, which needs only the module;
     * it is the presenter factory's second argument.
     */
    private Provider<RecommendListContract.RecommendListView> prizeRankContractProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Cached presenter; each fragment this component injects receives this one instance.
     */
    private Provider<PrizeRankPresenter> prizeRankPresenterProvider;

    /**
     * Private, so construction goes through Builder.build(), which has already checked that both
     * inputs are set; the provider fields are assigned only here.
     */
    private PrizeRankComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create(...) stores the provider objects it is given at call time. The
     * AppComponent adapters must therefore exist before the model factory, the model before the
     * contract model, and all six inputs before the presenter; a reordering would hand a
     * still-null field to a factory. No model or presenter is built here, only provider chains;
     * real construction starts at the first get().
     */
    private void initialize(final Builder builder) {
        // The adapters are not cached: each get() asks the AppComponent again, so any reuse of
        // these objects depends on the AppComponent itself.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider =
                new GsonProvider(builder.appComponent);
        this.applicationProvider =
                new ApplicationProvider(builder.appComponent);
        // DoubleCheck builds the PrizeRankModel lazily and thread-safely on the first get(); every
        // later get() returns that same instance.
        this.prizeRankModelProvider =
                DoubleCheck.provider(
                        PrizeRankModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // builder.module is read now, so the module given to the Builder is the one used for this
        // component's whole life.
        this.prizeRankViewProvider =
                DoubleCheck.provider(
                        PrizeRankModule_ModelFactory.create(builder.module, prizeRankModelProvider));
        this.prizeRankContractProvider =
                DoubleCheck.provider(PrizeRankModule_ViewFactory.create(builder.module));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);
        // Argument order must match the factory's parameters: contract model, contract view, error
        // handler, Application, image loader, app manager. DoubleCheck makes the presenter a
        // single instance per component.
        this.prizeRankPresenterProvider =
                DoubleCheck.provider(
                        PrizeRankPresenterFactory.create(
                                prizeRankViewProvider,
                                prizeRankContractProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * The first call sets off creation of the model, contract pieces and presenter through the
     * cached providers; later calls reuse them.
     */
    @Override
    public void inject(PrizeRankFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Fills only the presenter member, through BaseFragment_MembersInjector.injectMPresenter, and
     * returns the same instance it received.
     */
    private PrizeRankFragment injectFragment(PrizeRankFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, prizeRankPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PrizeRankModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so if both are missing only the module is
         * reported, as the module's canonical name followed by " must be set".
         */
        public PrizeRankFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(PrizeRankModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PrizeRankComponentImpl(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so a null module never reaches
         * build(); a second call replaces the first module.
         */
        public Builder module(PrizeRankModule module) {
            this.module = checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.appManager() to the Provider type the presenter factory expects; the
     * adapter classes below follow the same pattern for their own AppComponent method.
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
            // instead of being passed on to the presenter.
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
     * One adapter instance feeds Application to both the model factory and the presenter factory.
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
            // Only the model factory uses this adapter, so a null repository manager fails when
            // the model is first built.
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
