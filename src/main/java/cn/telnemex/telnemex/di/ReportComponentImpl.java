package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.ReportModule;
import cn.telnemex.telnemex.di.module.ReportModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.ReportModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.AuthContract;
import cn.telnemex.telnemex.mvp.model.ReportModel;
import cn.telnemex.telnemex.mvp.model.ReportModelFactory;
import cn.telnemex.telnemex.mvp.presenter.ReportPresenter;
import cn.telnemex.telnemex.mvp.presenter.ReportPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.ReportActivity;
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

public final class ReportComponentImpl implements ReportActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReportModel> reportModelProvider;

  /**
   * AuthContract model derived by the module from the cached ReportModel; the presenter is wired
   * to this one, not to ReportModel directly.
   */
  private Provider<AuthContract.AuthModel> modelProvider;

  private Provider<AuthContract.AuthView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read outside initialize only by injectActivity; every other provider is reached through it.
   */
  private Provider<ReportPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after checking both inputs, so initialize never sees a null
   * module or AppComponent.
   */
  private ReportComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each create call keeps the provider objects it receives at that moment, so a provider must
    // be assigned before any line that passes it on; reordering would hand a null field to a
    // factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck builds the ReportModel on the first get from the repository manager, Gson and
    // Application providers, then returns that same object for the life of this component.
    this.reportModelProvider =
        DoubleCheck.provider(
            ReportModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Takes the memoized ReportModel and caches the module's result too, so the module's model
    // method runs at most once per component.
    this.modelProvider =
        DoubleCheck.provider(
            ReportModule_ProvideModelFactory.create(builder.module, reportModelProvider));

    // Needs only the module, with no AppComponent dependency.
    this.viewProvider =
        DoubleCheck.provider(ReportModule_ProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The presenter shares applicationProvider with the ReportModel factory; wrapping in
    // DoubleCheck means repeated injections through one component reuse a single presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            ReportPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ReportActivity activity) {
    // The activity returned by injectActivity is not used; its effect is the presenter assignment.
    injectActivity(activity);
  }

  private ReportActivity injectActivity(ReportActivity instance) {
    // The first get here builds the presenter and everything beneath it, so a null returned by any
    // AppComponent method shows up at this call as a NullPointerException; later calls return the
    // cached presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both fields must be set before build; setters may be called in any order or repeated, and the
   * last value is kept.
   */
  public static final class Builder {
    private ReportModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ReportModule is checked before AppComponent, so if both are missing the message names
     * ReportModule.
     */
    public ReportActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReportComponentImpl(this);
    }

    public Builder module(ReportModule module) {
      // Passing null throws NullPointerException at once, so the IllegalStateException in build
      // only means the setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get calls the AppComponent again and stores nothing, so the result always reflects what
   * the component returns at that moment.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      // A null from application() becomes a NullPointerException with this message rather than
      // reaching the model or presenter.
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached pattern, reading gson() on every get.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads repositoryManager() afresh on every get; only the ReportModel provider above caches its
   * result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed straight to the presenter factory without caching.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also feeds only the presenter, fetched anew on each get.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last AppComponent adapter; like the others it rejects a null from appManager().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
