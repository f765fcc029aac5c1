/*
 * Builds the ReportFeedbackPresenter for a ReportFeedbackActivity from a ReportFeedbackModule and
 * an AppComponent. Callers get a Builder through builder(), set both inputs and call build(),
 * which runs initialize() once to link every Provider field into a graph. App-wide services are
 * read from the AppComponent on each request. The model, the two module-provided values and the
 * presenter are wrapped in DoubleCheck, so each is created once per component on its first get().
 * inject() then pulls the presenter and passes it to BaseActivity_MembersInjector.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.ReportFeedbackModule;
import cn.telnemex.telnemex.di.module.ReportFeedbackModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.ReportFeedbackModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.FeedContract;
import cn.telnemex.telnemex.mvp.model.ReportFeedbackModel;
import cn.telnemex.telnemex.mvp.model.ReportFeedbackModelFactory;
import cn.telnemex.telnemex.mvp.presenter.ReportFeedbackPresenter;
import cn.telnemex.telnemex.mvp.presenter.ReportFeedbackPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.ReportFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerReportFeedbackComponent implements ReportFeedbackActivityInjector {
  /**
   * Reads the repository manager from the AppComponent on every get() and feeds it to the model
   * factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReportFeedbackModel> modelProvider;

  /**
   * Holds the FeedContract.FeedModel that the module's provideModel factory builds from
   * modelProvider; it is the first argument of the presenter factory.
   */
  private Provider<FeedContract.FeedModel> viewProvider;

  /**
   * Holds the FeedContract.FeedView that the module's provideView factory returns; it is the
   * second argument of the presenter factory.
   */
  private Provider<FeedContract.FeedView> presenterDependencyProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The only provider whose get() this class calls directly, in the injection helper; every other
   * provider is reached through it.
   */
  private Provider<ReportFeedbackPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that module
   * and appComponent are set.
   */
  private DaggerReportFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order. Each factory receives the provider objects
   * themselves when it is created, so a provider must be assigned before any factory that takes
   * it, or that factory would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model one per component: the factory runs on the first get(), and
    // every later call returns the same ReportFeedbackModel.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
        ReportFeedbackModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes the module and the cached model provider, so it relies on modelProvider being assigned
    // just above.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(
            ReportFeedbackModule_ProvideModelFactory.create(builder.module, modelProvider));
    // Needs only the module; because it is cached, one FeedView serves the whole component.
    this.presenterDependencyProvider =
        dagger.internal.DoubleCheck.provider(ReportFeedbackModule_ProvideViewFactory.create(builder.module));
    // These three are not wrapped in DoubleCheck, so whether they return the same object each time
    // depends on the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Assigned last because its factory takes six of the providers above, in a fixed order.
    // DoubleCheck means the first inject() builds the presenter, and a second inject() on the same
    // component receives that same instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
        ReportFeedbackPresenterFactory.create(
            viewProvider,
            presenterDependencyProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Implements ReportFeedbackActivityInjector; the activity the helper returns is ignored.
   */
  @Override
  public void inject(ReportFeedbackActivity reportFeedbackActivity) {
    injectReportFeedbackActivity(reportFeedbackActivity);
  }

  private ReportFeedbackActivity injectReportFeedbackActivity(
      ReportFeedbackActivity instance) {
    // This get() is what first makes the cached providers create the model, the module values and
    // the presenter; the result is handed with the activity to
    // BaseActivity_MembersInjector.injectPresenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in either order, and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private ReportFeedbackModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks both inputs before constructing. A missing one raises IllegalStateException naming
     * its class; for example, leaving out appComponent(...) fails with AppComponent's canonical
     * name followed by " must be set".
     */
    public ReportFeedbackActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ReportFeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportFeedbackComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException, so build() sees null only for
     * a setter that was never called.
     */
    public Builder reportFeedbackModule(ReportFeedbackModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null the same way as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; each get() asks the component again and
   * keeps no copy.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the component becomes a NullPointerException with this message instead of
      // being passed on.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Gson used by the model factory, read fresh from the AppComponent on each get().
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
   * Supplies the Application, which both the model factory and the presenter factory take.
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
   * Supplies the error handler for the presenter factory.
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
   * Supplies the image loader for the presenter factory.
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
   * Supplies the app manager for the presenter factory; like the other adapters, it keeps only the
   * AppComponent reference.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Fails with a NullPointerException if the component returns null.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
