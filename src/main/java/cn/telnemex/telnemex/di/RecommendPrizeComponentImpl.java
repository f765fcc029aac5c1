/*
 * Builds the recommend-prize screen's presenter and injects it into RecommendPrizeActivity, using
 * ShareLinkContract for the model and view types. Builder requires a RecommendPrizeModule and an
 * AppComponent, set via setModule and setAppComponent. initialize wires AppComponent adapters into
 * a cached RecommendPrizeModel, and that model, with the module's view, into a cached presenter.
 * The first inject builds the chain, and every inject on the same component receives one shared
 * presenter.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.RecommendPrizeModule;
import cn.telnemex.telnemex.di.module.RecommendPrizeModule_ModelFactory;
import cn.telnemex.telnemex.di.module.RecommendPrizeModule_ViewFactory;
import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;
import cn.telnemex.telnemex.mvp.model.RecommendPrizeModel;
import cn.telnemex.telnemex.mvp.model.RecommendPrizeModelFactory;
import cn.telnemex.telnemex.mvp.presenter.RecommendPrizePresenter;
import cn.telnemex.telnemex.mvp.presenter.RecommendPrizePresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.RecommendPrizeActivity;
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

public final class RecommendPrizeComponentImpl implements RecommendPrizeActivityInjector {
    /**
     * Written once in initialize; no other method assigns these fields.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<RecommendPrizeModel> recommendPrizeModelProvider;

    /**
     * Typed by the ShareLinkContract interfaces, which is what the presenter factory consumes, not
     * the concrete RecommendPrizeModel.
     */
    private Provider<ShareLinkContract.ShareLinkModel> modelProvider;

    private Provider<ShareLinkContract.ShareLinkView> viewProvider;

    private Provider<RxErrorHandler> getRxErrorHandlerProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<AppManager> getAppManagerProvider;

    private Provider<RecommendPrizePresenter> recommendPrizePresenterProvider;

    /**
     * Only Builder.build reaches this, and only once both the module and AppComponent are known to
     * be non-null.
     */
    private RecommendPrizeComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures fields assigned above it. For example,
     * recommendPrizePresenterProvider needs modelProvider and viewProvider, which need
     * recommendPrizeModelProvider and builder.recommendPrizeModule, so the order cannot be
     * shuffled freely.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new GoogleDagger_RepositoryManager(builder.appComponent);
        this.getGsonProvider = new GoogleDagger_Gson(builder.appComponent);
        this.getApplicationProvider = new GoogleDagger_Application(builder.appComponent);
        // The first get() creates the model from three AppComponent adapters; DoubleCheck returns
        // the same object afterwards.
        this.recommendPrizeModelProvider =
                DoubleCheck.provider(
                        RecommendPrizeModelFactory.create(
                                repositoryManagerProvider, getGsonProvider, getApplicationProvider));
        // A cached contract-level model backed by the single concrete model, so the presenter and
        // any later lookup see one instance.
        this.modelProvider =
                DoubleCheck.provider(
                        RecommendPrizeModule_ModelFactory.create(
                                builder.recommendPrizeModule, this.recommendPrizeModelProvider));
        this.viewProvider =
                DoubleCheck.provider(
                        RecommendPrizeModule_ViewFactory.create(builder.recommendPrizeModule));
        this.getRxErrorHandlerProvider = new GoogleDagger_RxErrorHandler(builder.appComponent);
        this.getImageLoaderProvider = new GoogleDagger_ImageLoader(builder.appComponent);
        this.getAppManagerProvider = new GoogleDagger_AppManager(builder.appComponent);
        // Six inputs. The Application provider is shared with the model factory, and the remaining
        // three adapters are created just above.
        this.recommendPrizePresenterProvider =
                DoubleCheck.provider(
                        RecommendPrizePresenterFactory.create(
                                modelProvider,
                                viewProvider,
                                getRxErrorHandlerProvider,
                                getApplicationProvider,
                                getImageLoaderProvider,
                                getAppManagerProvider));
    }

    @Override
    public void inject(RecommendPrizeActivity activity) {
        injectRecommendPrizeActivity(activity);
    }

    private RecommendPrizeActivity injectRecommendPrizeActivity(RecommendPrizeActivity instance) {
        // The first call here creates the presenter, and through it the model and view. Later
        // injections reuse that presenter.
        BaseActivity_MembersInjector.injectPresenter(instance, recommendPrizePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private RecommendPrizeModule recommendPrizeModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked before AppComponent. With the module set and AppComponent absent,
         * the message is "com.jess.arms.di.component.AppComponent must be set".
         */
        public RecommendPrizeActivityInjector build() {
            if (recommendPrizeModule == null) {
                throw new IllegalStateException(RecommendPrizeModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new RecommendPrizeComponentImpl(this);
            }
        }

        public Builder setModule(RecommendPrizeModule recommendPrizeModule) {
            // Null is refused at once with a NullPointerException; a non-null value replaces any
            // earlier one.
            this.recommendPrizeModule = Preconditions.checkNotNull(recommendPrizeModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls appComponent.application() on every get() with no caching, turning a null result into
     * a NullPointerException with the message shown.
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
     * Used only by the cached model factory, so normally invoked once per component.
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
            // Supplies only the presenter factory, with the same null check as the other adapters.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
