/*
 * Wires a SettingActivity by building a SettingPresenter from a SettingModule and an AppComponent.
 * builder() returns a Builder; once both inputs are set, build() constructs the component, and
 * initialize() chains the providers from app services through the model and module values to the
 * presenter. The model, the module values and the presenter are cached with DoubleCheck, so one of
 * each exists per component, while app services are looked up on each request. inject() fetches
 * the presenter and hands it to BaseActivity_MembersInjector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SettingModule;
import cn.telnemex.telnemex.di.module.SettingModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.SettingModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.ReportContract;
import cn.telnemex.telnemex.mvp.model.SettingModel;
import cn.telnemex.telnemex.mvp.model.SettingModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SettingPresenter;
import cn.telnemex.telnemex.mvp.presenter.SettingPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.SettingActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerSettingComponent implements SettingActivityInjector {
  /**
   * Delegates to AppComponent.repositoryManager() on each get(); one of the three inputs to
   * SettingModelFactory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SettingModel> modelProvider;

  /**
   * Holds the ReportContract.ReportModel2 that the module's provideModel factory derives from the
   * cached SettingModel; the first presenter argument.
   */
  private Provider<ReportContract.ReportModel2> viewProvider;

  /**
   * Holds the ReportContract.ReportView from the module's provideView factory; the second
   * presenter argument.
   */
  private Provider<ReportContract.ReportView> presenterDependencyProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter; the injection helper reads it, and through it every other provider is
   * resolved.
   */
  private Provider<SettingPresenter> presenterProvider;

  /**
   * Reached only from Builder.build(), after both inputs have been validated.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories keep references to the providers passed to create(), so each field
   * must be assigned before it appears as an argument below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Created lazily and cached: the first get() builds the SettingModel, and later calls return
    // that same instance.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(SettingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)
      );
    // Depends on modelProvider, which is assigned on the line above.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(SettingModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Built from the module alone and cached for the life of the component.
    this.presenterDependencyProvider =
        dagger.internal.DoubleCheck.provider(SettingModule_ProvideViewFactory.create(builder.module));
    // Plain adapters over the AppComponent with no caching of their own.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Last because it consumes six providers assigned above. Two inject() calls on one component
    // receive the same cached presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(SettingPresenterFactory.create(
            viewProvider,
            presenterDependencyProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Required by SettingActivityInjector; the helper's return value is not used.
   */
  @Override
  public void inject(SettingActivity activity) {
    injectStubActivity(activity);
  }

  private SettingActivity injectStubActivity(SettingActivity instance) {
    // The first call here triggers the whole cached chain, model first, then the module values,
    // then the presenter, before the presenter is passed to the member injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and the AppComponent until build(); a later setter call overwrites an earlier
   * one.
   */
  public static final class Builder {
    private SettingModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when either input is missing. With no module set, the message
     * is SettingModule's canonical name plus " must be set", and appComponent is not checked.
     */
    public SettingActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Null is refused here with a NullPointerException instead of being caught later in build().
     */
    public Builder settingModule(SettingModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rejection as settingModule().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager(); each get() calls through without storing the result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return is turned into a NullPointerException carrying this message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Gson to the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application to both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader to the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager to the presenter factory.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Rejects a null AppManager from the component with a NullPointerException.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
