/*
 * Builds the dependency graph that gives a SpecialistAccountActivity its
 * SpecialistAccountPresenter, wired to the ReservedContract model and view. Builder needs a
 * SpecialistAccountModule and an AppComponent, and build throws if either is unset. The private
 * constructor chains providers: AppComponent accessors feed SpecialistAccountModel, the module
 * derives the contract model from it and supplies the view, and the presenter is made from these
 * plus app-wide services. inject fetches the presenter and stores it through the base activity's
 * member injector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecialistAccountModule;
import cn.telnemex.telnemex.di.module.SpecialistAccountModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.SpecialistAccountModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.ReservedContract;
import cn.telnemex.telnemex.mvp.model.SpecialistAccountModel;
import cn.telnemex.telnemex.mvp.model.SpecialistAccountModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecialistAccountPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistAccountPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.SpecialistAccountActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter is cached per component instance, so injecting several activities through one
 * instance gives them the same presenter.
 */
public final class DaggerSpecialistAccountComponent implements SpecialistAccountActivityInjector {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SpecialistAccountModel> specialistAccountModelProvider;
    /**
     * Holds the ReservedContract model although named for the view. contractProvider holds the
     * view.
     */
    private Provider<ReservedContract.ReservedModel> contractViewProvider;
    private Provider<ReservedContract.ReservedView> contractProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<SpecialistAccountPresenter> presenterProvider;

    /**
     * Private, so only Builder.build creates instances, and only after its checks pass.
     */
    private DaggerSpecialistAccountComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment reads fields assigned on earlier lines, so the order must be kept or a null
     * field would be passed on. DoubleCheck wrappers create nothing until their first get.
     */
    private void initialize(final Builder builder) {
        // These AppComponent-backed providers call the AppComponent afresh on every get.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The first get builds SpecialistAccountModel from repository manager, Gson and
        // Application, and DoubleCheck returns that same model afterwards.
        this.specialistAccountModelProvider = DoubleCheck.provider(SpecialistAccountModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.contractViewProvider = DoubleCheck.provider(SpecialistAccountModule_ProvideModelFactory.create(builder.module, this.specialistAccountModelProvider));
        // Built from the module alone, with no other provider as input.
        this.contractProvider = DoubleCheck.provider(SpecialistAccountModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Arguments follow the presenter factory's create order: contract model, view, error
        // handler, Application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(SpecialistAccountPresenterFactory.create(this.contractViewProvider, this.contractProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(SpecialistAccountActivity activity) {
        this.injectSpecialistAccountActivity(activity);
    }

    private SpecialistAccountActivity injectSpecialistAccountActivity(SpecialistAccountActivity instance) {
        // Unlike the fragment components, this uses the activity base class's injector and its
        // injectPresenter method. The first get builds the whole chain, and a null from the
        // AppComponent surfaces here as a NullPointerException.
        BaseActivity_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Both setters must run before build. Nulls fail at set time, so build only detects a setter
     * never called. A repeated call keeps the last value.
     */
    public static final class Builder {
        private SpecialistAccountModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public SpecialistAccountActivityInjector build() {
            // With both values missing, the module check runs first and its message is the one
            // thrown.
            if (this.module == null) {
                throw new IllegalStateException(SpecialistAccountModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerSpecialistAccountComponent(this);
            }
        }

        public Builder specialistAccountModule(SpecialistAccountModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the AppComponent and returns the builder. It is unrelated to the component's
         * private initialize(Builder).
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider keeps the AppComponent and forwards get to a single accessor without
     * caching.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Turns a null from the AppComponent into a NullPointerException with this message so
            // it never reaches the presenter.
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
     * Shared by the model factory and the presenter factory.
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
