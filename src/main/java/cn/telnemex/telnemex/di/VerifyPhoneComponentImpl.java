/*
 * Supplies a VerifyPhoneActivity with a VerifyPhonePresenter built from an AppComponent and a
 * RegisterModule. The Builder demands both inputs, the constructor runs initialize once to connect
 * the providers, and inject fetches the presenter through them. Services such as the repository
 * manager, Gson and Application are looked up in the AppComponent on each request. The
 * RegisterModel, the module's ContentTitleContract model and view, and the presenter are cached
 * per component instance, and none of them is built before inject first runs.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.RegisterModule;
import cn.telnemex.telnemex.di.module.RegisterModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.RegisterModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.ContentTitleContract;
import cn.telnemex.telnemex.mvp.model.RegisterModel;
import cn.telnemex.telnemex.mvp.model.RegisterModelFactory;
import cn.telnemex.telnemex.mvp.presenter.VerifyPhonePresenter;
import cn.telnemex.telnemex.mvp.presenter.VerifyPhonePresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.login.VerifyPhoneActivity;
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

public final class VerifyPhoneComponentImpl implements VerifyPhoneActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RegisterModel> registerModelProvider;

  /**
   * ContentTitleContract model the module builds from the cached RegisterModel; this is what the
   * presenter receives.
   */
  private Provider<ContentTitleContract.ContentTitleModel> modelProvider;

  private Provider<ContentTitleContract.ContentTitleView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Top provider, read only by injectActivity.
   */
  private Provider<VerifyPhonePresenter> presenterProvider;

  /**
   * Reachable only from Builder.build, so the builder's module and AppComponent are known to be
   * non-null here.
   */
  private VerifyPhoneComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each create call keeps the provider references it is passed at that moment, so every
    // provider is assigned before the line that passes it on; changing the order would pass null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // On the first get the RegisterModel is made from the repository manager, Gson and Application
    // adapters, and DoubleCheck returns that instance on every later get.
    this.registerModelProvider =
        DoubleCheck.provider(
            RegisterModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module turns the memoized RegisterModel into the contract model, and that result is
    // memoized too, so the module's model method runs once per component.
    this.modelProvider =
        DoubleCheck.provider(RegisterModule_ProvideModelFactory.create(builder.module, registerModelProvider));

    // Depends only on the module.
    this.viewProvider =
        DoubleCheck.provider(RegisterModule_ProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is the same object the RegisterModel factory holds; DoubleCheck gives
    // every inject through this component the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            VerifyPhonePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VerifyPhoneActivity activity) {
    // injectActivity's return value is discarded; only the presenter assignment matters.
    injectActivity(activity);
  }

  private VerifyPhoneActivity injectActivity(VerifyPhoneActivity instance) {
    // The first get builds the presenter with its model, RegisterModel and view, so a null from
    // any AppComponent method surfaces here as a NullPointerException; later gets return the
    // cached presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs build requires; setters may be called in any order and repeated calls
   * overwrite.
   */
  public static final class Builder {
    private RegisterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * RegisterModule is checked first, so with both unset the message names RegisterModule.
     */
    public VerifyPhoneActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VerifyPhoneComponentImpl(this);
    }

    public Builder module(RegisterModule module) {
      // Null fails here with NullPointerException, leaving build's IllegalStateException for a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching: each get calls application() on the AppComponent again.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      // A null application becomes a NullPointerException with this message instead of flowing
      // into the model or presenter.
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached pass-through for gson(), used by the RegisterModel factory.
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
   * Uncached pass-through for repositoryManager(), the other RegisterModel input.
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
   * Feeds only the presenter; looked up on each get.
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
   * Presenter-only input, fetched fresh each time.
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
   * Final adapter, rejecting a null from appManager() like the rest.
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
