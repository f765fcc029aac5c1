/*
 * Prepares a SpecDataPreviewActivity by creating a SpecDataPreviewPresenter from a
 * SpecDataPreviewModule and an AppComponent. The nested Builder requires both before build(),
 * which calls initialize() to link the providers: AppComponent adapters feed the model factory,
 * the cached model feeds the module's provideModel factory, and everything meets in the presenter
 * factory. DoubleCheck limits the model, the module values and the presenter to one instance each
 * per component. inject() obtains that presenter and passes it on with the activity to
 * BaseActivity_MembersInjector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecDataPreviewModule;
import cn.telnemex.telnemex.di.module.SpecDataPreviewModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.SpecDataPreviewModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.SentinelContract;
import cn.telnemex.telnemex.mvp.model.SpecDataPreviewModel;
import cn.telnemex.telnemex.mvp.model.SpecDataPreviewModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecDataPreviewPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecDataPreviewPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.SpecDataPreviewActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerSpecDataPreviewComponent implements SpecDataPreviewActivityInjector {
  /**
   * Fetches the repository manager from the AppComponent on each get(); an input of the model
   * factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SpecDataPreviewModel> modelProvider;

  /**
   * Holds the SentinelContract.SentinelModel made by the module's provideModel factory from the
   * cached SpecDataPreviewModel; first in the presenter factory's arguments.
   */
  private Provider<SentinelContract.SentinelModel> viewProvider;

  /**
   * Holds the SentinelContract.SentinelView from the module's provideView factory; second in the
   * presenter factory's arguments.
   */
  private Provider<SentinelContract.SentinelView> presenterDependencyProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read by the injection helper; all other providers are resolved through this one.
   */
  private Provider<SpecDataPreviewPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, and only once module and appComponent are non-null.
   */
  private DaggerSpecDataPreviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be set in this order because each factory stores the provider references it is
   * given; moving a line above one it depends on would give that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck builds the model on its first get() and returns the same instance from then on.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
        SpecDataPreviewModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Relies on modelProvider from the line above, together with the module.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(
            SpecDataPreviewModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Cached SentinelView supplied by the module.
    this.presenterDependencyProvider =
        dagger.internal.DoubleCheck.provider(SpecDataPreviewModule_ProvideViewFactory.create(builder.module));
    // Direct pass-throughs to the AppComponent, not cached in this class.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Final assignment because its factory takes six providers from above. Every inject() on this
    // component receives the single cached presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(SpecDataPreviewPresenterFactory.create(
            viewProvider,
            presenterDependencyProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Fulfils SpecDataPreviewActivityInjector; the activity the helper returns is unused.
   */
  @Override
  public void inject(SpecDataPreviewActivity activity) {
    injectSentinelActivity(activity);
  }

  private SpecDataPreviewActivity injectSentinelActivity(SpecDataPreviewActivity instance) {
    // On the first call, this get() makes the cached chain create the model, then the module
    // values, then the presenter; the presenter is then handed to the member injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Stores the two inputs until build(); setter order is free, and a repeated call wins.
   */
  public static final class Builder {
    private SpecDataPreviewModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for a missing input, checking the module before the
     * AppComponent. For example, omitting specDataPreviewModule(...) yields
     * SpecDataPreviewModule's canonical name followed by " must be set".
     */
    public SpecDataPreviewActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SpecDataPreviewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecDataPreviewComponent(this);
    }

    /**
     * Null is rejected immediately via NullPointerException.
     */
    public Builder specDataPreviewModule(SpecDataPreviewModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null the same way as specDataPreviewModule().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() and calls it again on every get().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result is reported as a NullPointerException with this message.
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
   * Supplies the Application to both the model and presenter factories.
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
      // A null AppManager from the component causes a NullPointerException.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
