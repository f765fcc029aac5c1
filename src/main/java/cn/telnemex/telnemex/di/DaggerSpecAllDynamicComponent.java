/*
 * Injects a SpecAllDynamicActivity with a SpecAllDynamicPresenter assembled from a
 * SpecAllDynamicModule and an AppComponent. A Builder obtained from builder() takes both through
 * setModule and setAppComponent, and build() refuses to proceed unless both are present.
 * initialize() connects app-service adapters to the model factory, the model to the module's
 * provide methods, and all of these to the presenter factory. Model, module values and presenter
 * are cached per component by DoubleCheck. inject() fetches the presenter and passes it to
 * BaseActivity_MembersInjector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecAllDynamicModule;
import cn.telnemex.telnemex.di.module.SpecAllDynamicModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.SpecAllDynamicModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.StubContract;
import cn.telnemex.telnemex.mvp.model.SpecAllDynamicModel;
import cn.telnemex.telnemex.mvp.model.SpecAllDynamicModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecAllDynamicPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecAllDynamicPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.SpecAllDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerSpecAllDynamicComponent implements SpecAllDynamicActivityInjector {
  /**
   * Asks the AppComponent for its repository manager on each get(); used to build the model.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SpecAllDynamicModel> modelProvider;

  /**
   * Holds the StubContract.StubModel that the module's provideModel factory produces from the
   * cached SpecAllDynamicModel; the presenter's first argument.
   */
  private Provider<StubContract.StubModel> viewProvider;

  /**
   * Holds the StubContract.StubView from the module's provideView factory; the presenter's second
   * argument.
   */
  private Provider<StubContract.StubView> presenterDependencyProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The provider the injection helper calls; resolving it pulls in every other provider.
   */
  private Provider<SpecAllDynamicPresenter> presenterProvider;

  /**
   * Private constructor; only Builder.build() creates instances, and only after both null checks
   * pass.
   */
  private DaggerSpecAllDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call captures the provider objects given to it, so the fields are assigned
   * bottom-up: app adapters, then model, then module values, then the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached: the model is constructed on the first get() and reused afterwards.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(SpecAllDynamicModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses the module and modelProvider, which must already be assigned at this point.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(
          SpecAllDynamicModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Cached StubView from the module; one per component.
    this.presenterDependencyProvider =
        dagger.internal.DoubleCheck.provider(SpecAllDynamicModule_ProvideViewFactory.create(builder.module));
    // Uncached adapters that defer to the AppComponent each time.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Assigned last since it takes six providers from above. The first inject() creates the
    // presenter; a second inject() on the same component gets the same object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(SpecAllDynamicPresenterFactory.create(
        viewProvider,
        presenterDependencyProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider));
  }

  /**
   * Implements SpecAllDynamicActivityInjector and discards the activity the helper returns.
   */
  @Override
  public void inject(SpecAllDynamicActivity activity) {
    injectStubActivity(activity);
  }

  private SpecAllDynamicActivity injectStubActivity(SpecAllDynamicActivity instance) {
    // The first get() here causes the cached providers to build the model, module values and
    // presenter in turn; the presenter then goes to the member injector with the activity.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and the AppComponent; setters work in either order, and a repeat replaces
   * the prior value.
   */
  public static final class Builder {
    private SpecAllDynamicModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates the module first, then the AppComponent. Either gap throws IllegalStateException;
     * with neither set, only the module's message, SpecAllDynamicModule's canonical name plus "
     * must be set", is reported.
     */
    public SpecAllDynamicActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SpecAllDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecAllDynamicComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, so build() sees null only when the
     * setter was skipped.
     */
    public Builder setModule(SpecAllDynamicModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null like setModule.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter over AppComponent.repositoryManager(); nothing is cached here.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from the component into a NullPointerException with this message.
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
   * Supplies the Application, which the model factory and the presenter factory both take.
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
   * Supplies the RxErrorHandler for the presenter.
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
   * Supplies the ImageLoader for the presenter.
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
   * Supplies the AppManager for the presenter.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null AppManager results in a NullPointerException.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
