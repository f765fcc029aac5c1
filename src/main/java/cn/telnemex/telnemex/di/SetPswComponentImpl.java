/*
 * Injects a SetPswPresenter into a SetPswActivity by linking providers that draw on an
 * AppComponent and a RegisterPswModule. A Builder requires both inputs, construction runs
 * initialize once to connect the providers, and inject asks the top provider for the presenter.
 * The application-wide services come from the AppComponent on every request. The RegisterPswModel,
 * the module's RegisterContract model and view, and the presenter are memoized, so one component
 * instance hands out one of each, built lazily on the first inject.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.RegisterPswModule;
import cn.telnemex.telnemex.di.module.RegisterPswModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.RegisterPswModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.RegisterContract;
import cn.telnemex.telnemex.mvp.model.RegisterPswModel;
import cn.telnemex.telnemex.mvp.model.RegisterPswModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SetPswPresenter;
import cn.telnemex.telnemex.mvp.presenter.SetPswPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.login.SetPswActivity;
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

public final class SetPswComponentImpl implements SetPswActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RegisterPswModel> registerPswModelProvider;

  /**
   * The RegisterModel2 type the presenter uses, produced by the module from the cached
   * RegisterPswModel.
   */
  private Provider<RegisterContract.RegisterModel2> modelProvider;

  private Provider<RegisterContract.RegisterView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Entry point of the chain; injectActivity is its only reader.
   */
  private Provider<SetPswPresenter> presenterProvider;

  /**
   * Private so that only Builder.build, which has checked both fields, can create a component.
   */
  private SetPswComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Lines run in dependency order because each factory captures the providers passed to it at
    // that moment; a provider used before its assignment would be captured as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The first get constructs the RegisterPswModel from the three AppComponent adapters;
    // DoubleCheck returns that same instance on every later get.
    this.registerPswModelProvider =
        DoubleCheck.provider(
            RegisterPswModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Wraps the module's model method around the memoized RegisterPswModel and memoizes the
    // result, so that method is called at most once here.
    this.modelProvider =
        DoubleCheck.provider(
            RegisterPswModule_ProvideModelFactory.create(
                builder.module, registerPswModelProvider));

    // Built from the module alone.
    this.viewProvider =
        DoubleCheck.provider(RegisterPswModule_ProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is shared with the RegisterPswModel factory; DoubleCheck means a second
    // inject through this component gives the activity the same presenter as the first.
    this.presenterProvider =
        DoubleCheck.provider(
            SetPswPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SetPswActivity activity) {
    // The return value is ignored; injectActivity is called only for its side effect.
    injectActivity(activity);
  }

  private SetPswActivity injectActivity(SetPswActivity instance) {
    // The first get builds the whole graph below the presenter, so a null from any AppComponent
    // method is thrown here as a NullPointerException; afterwards the cached presenter is
    // returned.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and the AppComponent; setter calls can come in any order and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private RegisterPswModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so the first missing input in that order is
     * named.
     */
    public SetPswActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            RegisterPswModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetPswComponentImpl(this);
    }

    public Builder registerPswModule(RegisterPswModule module) {
      // Null is rejected here with NullPointerException, so build only needs to catch a setter
      // that was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates each get to the AppComponent with no caching, so it returns whatever application()
   * yields at that moment.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      // Converts a null result into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through for gson(), consumed by the RegisterPswModel factory.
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
   * Pass-through for repositoryManager(), also a RegisterPswModel input.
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
   * Given only to the presenter factory; fetched on every get.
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
   * Pass-through for imageLoader(), presenter input only.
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
   * Pass-through for appManager(), the last presenter input.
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
