/*
 * Builds the dependency graph that gives a SpecialistBasicInfoFragment its
 * SpecialistBasicInfoPresenter, wired to the PlaceholderContract2 model and view. Builder takes a
 * SpecialistBasicInfoModule and an AppComponent, and build rejects either if it is unset. The
 * private constructor chains providers: AppComponent accessors feed SpecialistBasicInfoModel, the
 * module's data-source factory derives the contract model from it, a second module factory
 * supplies the view, and the presenter is made from these plus app-wide services. inject fetches
 * the presenter and sets it through the base fragment's member injector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecialistBasicInfoModule;
import cn.telnemex.telnemex.di.module.SpecialistBasicInfoModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SpecialistBasicInfoModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistBasicInfoModel;
import cn.telnemex.telnemex.mvp.model.SpecialistBasicInfoModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecialistBasicInfoPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistBasicInfoPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistBasicInfoFragment;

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
 * The presenter is cached per component instance, so every fragment injected through one instance
 * gets the same presenter.
 */
public final class DaggerSpecialistBasicInfoComponent implements SpecialistBasicInfoFragmentInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SpecialistBasicInfoModel> specialistBasicInfoModelProvider;
    /**
     * Supplies the PlaceholderContract2 model, produced by the module's data-source factory. The
     * view is in contractProvider.
     */
    private Provider<PlaceholderContract2.PlaceholderModel> contractViewProvider;
    private Provider<PlaceholderContract2.PlaceholderView> contractProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<SpecialistBasicInfoPresenter> presenterProvider;

    /**
     * Only Builder.build calls this, after both builder fields are checked.
     */
    private DaggerSpecialistBasicInfoComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lines must stay in this order because each factory call reads fields set above it, and
     * moving one up would pass null. DoubleCheck wrappers build nothing until their first get.
     */
    private void initialize(final Builder builder) {
        // These three providers consult the AppComponent on each get and keep no value.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The first get builds SpecialistBasicInfoModel from repository manager, Gson and
        // Application, and later gets return that same model.
        this.specialistBasicInfoModelProvider = DoubleCheck.provider(SpecialistBasicInfoModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Unlike the other components, the contract model comes from the module's data-source
        // factory, though it is still built from the cached model.
        this.contractViewProvider = DoubleCheck.provider(SpecialistBasicInfoModule_ProvideDataSourceFactory.create(builder.module, this.specialistBasicInfoModelProvider));
        this.contractProvider = DoubleCheck.provider(SpecialistBasicInfoModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Arguments follow the presenter factory's create order: contract model, view, error
        // handler, Application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(SpecialistBasicInfoPresenterFactory.create(this.contractViewProvider, this.contractProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(SpecialistBasicInfoFragment fragment) {
        this.injectSpecialistBasicInfoFragment(fragment);
    }

    private SpecialistBasicInfoFragment injectSpecialistBasicInfoFragment(SpecialistBasicInfoFragment instance) {
        // The first get builds the model, contract values and presenter together. A null from the
        // AppComponent surfaces here as a NullPointerException.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build. Each rejects null when called, so build's checks
     * only find a setter never called. Setting a value twice keeps the second.
     */
    public static final class Builder {
        private SpecialistBasicInfoModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public SpecialistBasicInfoFragmentInjector build() {
            // The module is checked before the AppComponent, so if both are missing the message
            // names SpecialistBasicInfoModule.
            if (this.module == null) {
                throw new IllegalStateException(SpecialistBasicInfoModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerSpecialistBasicInfoComponent(this);
            }
        }

        public Builder specialistBasicInfoModule(SpecialistBasicInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent and returns the builder. It is not the component's private
         * initialize(Builder), which wires the providers.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Every nested provider keeps the AppComponent and forwards get to one accessor without
     * caching.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Converts a null from the accessor into a NullPointerException with this message
            // instead of passing it on.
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
     * Read only by the model factory.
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
