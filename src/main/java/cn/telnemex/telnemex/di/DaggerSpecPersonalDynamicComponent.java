/*
 * Builds the dependency graph that gives a SpecPersonalDynamicFragment its
 * SpecPersonalDynamicPresenter, wired to the ActionListContract model and view. Builder takes a
 * SpecPersonalDynamicModule and an AppComponent, and build rejects either if it is unset. The
 * private constructor chains providers: AppComponent accessors feed SpecPersonalDynamicModel, the
 * module derives the contract model from it and supplies the view, and the presenter is made from
 * these plus app-wide services. inject fetches the presenter and hands it to the base fragment's
 * member injector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecPersonalDynamicModule;
import cn.telnemex.telnemex.di.module.SpecPersonalDynamicModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.SpecPersonalDynamicModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.model.SpecPersonalDynamicModel;
import cn.telnemex.telnemex.mvp.model.SpecPersonalDynamicModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecPersonalDynamicPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecPersonalDynamicPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecPersonalDynamicFragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter provider is cached, so repeated inject calls on one component instance set the
 * same presenter on each fragment.
 */
public final class DaggerSpecPersonalDynamicComponent implements SpecPersonalDynamicFragmentInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SpecPersonalDynamicModel> specPersonalDynamicModelProvider;
    /**
     * Holds the ActionListContract model, not the view, despite the field name. contractProvider
     * holds the view.
     */
    private Provider<ActionListContract.ActionListModel> contractViewProvider;
    private Provider<ActionListContract.ActionListView> contractProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<SpecPersonalDynamicPresenter> presenterProvider;

    /**
     * Reached only through Builder.build, after both builder fields are known to be non-null.
     */
    private DaggerSpecPersonalDynamicComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: every factory is handed fields assigned on earlier lines, so a reordering
     * could pass a null field. The DoubleCheck wrappers defer all object creation until their
     * first get.
     */
    private void initialize(final Builder builder) {
        // The three AppComponent-backed providers here are shared by the model factory and, for
        // Application, the presenter factory too.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Wrapped in DoubleCheck, so the first get builds the model from repository manager, Gson
        // and Application, and later gets reuse it.
        this.specPersonalDynamicModelProvider = DoubleCheck.provider(SpecPersonalDynamicModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The module maps the cached SpecPersonalDynamicModel to the ActionListContract model, and
        // DoubleCheck keeps that result too.
        this.contractViewProvider = DoubleCheck.provider(SpecPersonalDynamicModule_ProvideModelFactory.create(builder.module, this.specPersonalDynamicModelProvider));
        this.contractProvider = DoubleCheck.provider(SpecPersonalDynamicModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Arguments follow the presenter factory's create order: contract model, view, error
        // handler, Application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(SpecPersonalDynamicPresenterFactory.create(this.contractViewProvider, this.contractProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(SpecPersonalDynamicFragment fragment) {
        this.injectSpecPersonalDynamicFragment(fragment);
    }

    private SpecPersonalDynamicFragment injectSpecPersonalDynamicFragment(SpecPersonalDynamicFragment instance) {
        // The first get builds the model, contract values and presenter in one pass. Any null
        // returned by the AppComponent surfaces here as a NullPointerException.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Both setters must run before build. Nulls are rejected at set time, so build's checks flag
     * only a setter that was never called. A later call to a setter overwrites the earlier value.
     */
    public static final class Builder {
        private SpecPersonalDynamicModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public SpecPersonalDynamicFragmentInjector build() {
            // The module is checked before the AppComponent, so with neither set the message names
            // SpecPersonalDynamicModule.
            if (this.module == null) {
                throw new IllegalStateException(SpecPersonalDynamicModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerSpecPersonalDynamicComponent(this);
            }
        }

        public Builder specPersonalDynamicModule(SpecPersonalDynamicModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Despite its name, this only stores the AppComponent and returns the builder. It is
         * separate from the component's private initialize(Builder), which does the wiring.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * All six nested providers keep the AppComponent and forward each get to one accessor, with no
     * caching of their own.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the accessor is turned into a NullPointerException with this message
            // rather than handed to the presenter.
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by the model factory only.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
