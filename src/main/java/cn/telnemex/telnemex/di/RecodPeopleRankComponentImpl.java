/*
 * Assembles the presenter for RecodPeopleRankFragment and injects it through the library's
 * BaseFragment_MembersInjector, not the activity injector. The model and view are typed by
 * RecommendPageContract. Builder takes the module and AppComponent through setModule and
 * setAppComponent, and initialize chains AppComponent adapters into a cached model and then a
 * cached presenter. The whole chain is built lazily on the first inject, and one component
 * instance shares its single presenter with every fragment it injects.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.RecodPeopleRankModule;
import cn.telnemex.telnemex.di.module.RecodPeopleRankModule_ModelFactory;
import cn.telnemex.telnemex.di.module.RecodPeopleRankModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.RecommendPageContract;
import cn.telnemex.telnemex.mvp.model.RecodPeopleRankModel;
import cn.telnemex.telnemex.mvp.model.RecodPeopleRankModelFactory;
import cn.telnemex.telnemex.mvp.presenter.RecodPeopleRankPresenter;
import cn.telnemex.telnemex.mvp.presenter.RecodPeopleRankPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.RecodPeopleRankFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecodPeopleRankComponentImpl implements RecodPeopleRankFragmentInjector {
    /**
     * Assigned in initialize only; the component holds these providers for as long as it lives.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<RecodPeopleRankModel> recodPeopleRankModelProvider;

    private Provider<RecommendPageContract.RecommendPageModel> modelProvider;

    private Provider<RecommendPageContract.RecommendPageView> viewProvider;

    private Provider<RxErrorHandler> getRxErrorHandlerProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<AppManager> getAppManagerProvider;

    private Provider<RecodPeopleRankPresenter> recodPeopleRankPresenterProvider;

    /**
     * Private, so the only path in is Builder.build after both required inputs pass its null
     * checks.
     */
    private RecodPeopleRankComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Later assignments consume earlier fields. For example, modelProvider needs
     * recodPeopleRankModelProvider already assigned, and the presenter needs modelProvider and
     * viewProvider, so reordering would hand a factory a null field.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new GoogleDagger_RepositoryManager(builder.appComponent);
        this.getGsonProvider = new GoogleDagger_Gson(builder.appComponent);
        this.getApplicationProvider = new GoogleDagger_Application(builder.appComponent);
        // Cached: the repository manager, Gson and Application adapters are called when the first
        // model is built, and that model is reused afterwards.
        this.recodPeopleRankModelProvider =
                DoubleCheck.provider(
                        RecodPeopleRankModelFactory.create(
                                repositoryManagerProvider, getGsonProvider, getApplicationProvider));
        // The RecommendPageModel the presenter sees comes from the module's factory over the
        // cached concrete model, and is itself cached.
        this.modelProvider =
                DoubleCheck.provider(
                        RecodPeopleRankModule_ModelFactory.create(
                                builder.recodPeopleRankModule, this.recodPeopleRankModelProvider));
        // Built from the module alone and cached, so repeated presenter construction could not
        // yield differing views.
        this.viewProvider =
                DoubleCheck.provider(
                        RecodPeopleRankModule_ViewFactory.create(builder.recodPeopleRankModule));
        this.getRxErrorHandlerProvider = new GoogleDagger_RxErrorHandler(builder.appComponent);
        this.getImageLoaderProvider = new GoogleDagger_ImageLoader(builder.appComponent);
        this.getAppManagerProvider = new GoogleDagger_AppManager(builder.appComponent);
        // The presenter gets the same Application provider as the model, so both resolve
        // appComponent.application() through one adapter.
        this.recodPeopleRankPresenterProvider =
                DoubleCheck.provider(
                        RecodPeopleRankPresenterFactory.create(
                                modelProvider,
                                viewProvider,
                                getRxErrorHandlerProvider,
                                getApplicationProvider,
                                getImageLoaderProvider,
                                getAppManagerProvider));
    }

    @Override
    public void inject(RecodPeopleRankFragment fragment) {
        // The fragment is modified in place; the helper's return value is not used.
        injectRecodPeopleRankFragment(fragment);
    }

    private RecodPeopleRankFragment injectRecodPeopleRankFragment(RecodPeopleRankFragment instance) {
        // The library injector sets the fragment's presenter member. Calling get() here triggers
        // creation of the presenter, model and view on the first injection only.
        BaseFragment_MembersInjector.injectMPresenter(
                instance, recodPeopleRankPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private RecodPeopleRankModule recodPeopleRankModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked before AppComponent. With nothing set, the exception names
         * cn.telnemex.telnemex.di.module.RecodPeopleRankModule. Each successful call creates an
         * independent component whose caches start empty.
         */
        public RecodPeopleRankFragmentInjector build() {
            if (recodPeopleRankModule == null) {
                throw new IllegalStateException(RecodPeopleRankModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new RecodPeopleRankComponentImpl(this);
            }
        }

        public Builder setModule(RecodPeopleRankModule recodPeopleRankModule) {
            // A null module throws a NullPointerException here, so the earlier state of the
            // builder is left unchanged.
            this.recodPeopleRankModule = Preconditions.checkNotNull(recodPeopleRankModule);
            return this;
        }

        /**
         * Like setModule, this returns the builder for chaining and overwrites any value set
         * earlier.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwards to AppComponent on every get() with no caching. A null from application() becomes a
     * NullPointerException with the supplied message.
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
     * Read only by the model factory, so with the cached model it is usually invoked once.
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
            // Consumed only by the presenter factory; the null check mirrors the other adapters.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
