/*
 * Connects a ReportActivity to a ReportPresenter through a chain of providers built from an
 * AppComponent and a ReportModule. The Builder collects both inputs, the private constructor runs
 * initialize once to link the providers, and inject pulls the presenter through that chain on
 * demand. Shared services are read from the AppComponent each time they are requested. The
 * ReportModel, the module's AuthContract model and view, and the presenter are each built once per
 * component instance, and none of them is built before the first inject call.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.RegisterVerifyModule;
import cn.telnemex.telnemex.di.module.RegisterVerifyModule_ProvideModelFactory;
import cn.telnemex.telnemex.di.module.RegisterVerifyModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.ModifyContract;
import cn.telnemex.telnemex.mvp.model.RegisterVerifyModel;
import cn.telnemex.telnemex.mvp.model.RegisterVerifyModelFactory;
import cn.telnemex.telnemex.mvp.presenter.GetVerifyCodePresenter;
import cn.telnemex.telnemex.mvp.presenter.GetVerifyCodePresenterFactory;
import cn.telnemex.telnemex.mvp.ui.activity.login.GetVerifyCodeActivity;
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

public final class GetVerifyCodeComponentImpl implements GetVerifyCodeActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RegisterVerifyModel> registerVerifyModelProvider;

  private Provider<ModifyContract.ModifyModel> modelProvider;

  private Provider<ModifyContract.ModifyView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GetVerifyCodePresenter> presenterProvider;

  private GetVerifyCodeComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.registerVerifyModelProvider =
        DoubleCheck.provider(
            RegisterVerifyModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.modelProvider =
        DoubleCheck.provider(
            RegisterVerifyModule_ProvideModelFactory.create(
                builder.module, registerVerifyModelProvider));

    this.viewProvider =
        DoubleCheck.provider(RegisterVerifyModule_ProvideViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            GetVerifyCodePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(GetVerifyCodeActivity activity) {
    injectActivity(activity);
  }

  private GetVerifyCodeActivity injectActivity(GetVerifyCodeActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterVerifyModule module;

    private AppComponent appComponent;

    private Builder() {}

    public GetVerifyCodeActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            RegisterVerifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GetVerifyCodeComponentImpl(this);
    }

    public Builder registerVerifyModule(RegisterVerifyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
