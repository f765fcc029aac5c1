/*
 * Builds the dependency graph that gives a SpecListFragment its SpecListPresenter. Builder
 * collects a SpecListModule and an AppComponent, and build refuses to continue if either is
 * missing. The private constructor then wires a chain of providers: AppComponent-backed providers
 * feed SpecListModel, the module turns that model into the contract's model and supplies the view,
 * and these plus shared app services feed the presenter. inject pulls the presenter and stores it
 * on the fragment through the base fragment's member injector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecListModule;
import cn.telnemex.telnemex.di.module.SpecListModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.SpecListModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;
import cn.telnemex.telnemex.mvp.model.SpecListModel;
import cn.telnemex.telnemex.mvp.model.SpecListModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecListPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecListPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecListFragment;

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
 * Holds one provider per dependency. The model, the module-supplied values and the presenter are
 * cached per component instance, so every fragment injected through the same instance receives one
 * shared presenter.
 */
public final class DaggerSpecListComponent implements SpecListFragmentInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SpecListModel> specListModelProvider;
    /**
     * Despite its name, this field supplies the contract's model, made by the module from
     * SpecListModel. The view comes from contractProvider below.
     */
    private Provider<SpecialistListContract.SpecialistListModel> contractViewProvider;
    private Provider<SpecialistListContract.SpecialistListView> contractProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<SpecListPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that module
     * and appComponent are both set.
     */
    private DaggerSpecListComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order, and each factory call reads fields assigned on
     * earlier lines. Moving a line above the fields it reads would pass a still-null field.
     * Nothing is created here, because DoubleCheck wrappers build their value on the first get.
     */
    private void initialize(final Builder builder) {
        // These AppComponent-backed providers ask the AppComponent on every get and keep nothing
        // themselves.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck.provider makes the model a per-component singleton. The first get builds it
        // from the repository manager, Gson and Application, and later calls return that same
        // object.
        this.specListModelProvider = DoubleCheck.provider(SpecListModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.contractViewProvider = DoubleCheck.provider(SpecListModule_ProvideModelFactory.create(builder.module, this.specListModelProvider));
        // Depends only on the module instance given to the builder, not on any other provider.
        this.contractProvider = DoubleCheck.provider(SpecListModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter receives the contract model and view first, then the error handler,
        // Application, image loader and app manager, in the argument order the presenter factory's
        // create takes.
        this.presenterProvider = DoubleCheck.provider(SpecListPresenterFactory.create(this.contractViewProvider, this.contractProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(SpecListFragment fragment) {
        this.injectSpecListFragment(fragment);
    }

    private SpecListFragment injectSpecListFragment(SpecListFragment instance) {
        // The first get builds the whole chain (model, module values and presenter). A null from
        // any AppComponent accessor surfaces here as a NullPointerException.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build. Each setter rejects null immediately, so build's
     * checks catch only a setter that was never called. Calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {
        private SpecListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public SpecListFragmentInjector build() {
            // The module is checked first, so if neither value is set, the error names
            // SpecListModule.
            if (this.module == null) {
                throw new IllegalStateException(SpecListModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerSpecListComponent(this);
            }
        }

        public Builder specListModule(SpecListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This one AppComponent backs all six AppComponent-backed providers created in initialize.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider below has the same shape. It keeps the AppComponent and forwards get to
     * one accessor, with no caching of its own.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the AppComponent becomes a NullPointerException carrying this message
            // instead of reaching the presenter.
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

    /**
     * Read by both the model factory and the presenter factory.
     */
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
