/*
 * Connects a SpecDynamicFragment to a SpecialistDynamicPresenter built from a
 * SpecialistDynamicModule and an AppComponent. The Builder checks that both are supplied, then the
 * constructor links them into providers. Services owned by the AppComponent are fetched through
 * uncached adapters. The model, the HomePostContract model and view bindings, and the presenter
 * are memoized for the component's lifetime. inject is the only public use: it resolves the
 * presenter lazily and places it in the fragment.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecialistDynamicModule;
import cn.telnemex.telnemex.di.module.SpecialistDynamicModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SpecialistDynamicModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.HomePostContract;
import cn.telnemex.telnemex.mvp.model.SpecialistDynamicModel;
import cn.telnemex.telnemex.mvp.model.SpecialistDynamicModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecialistDynamicPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistDynamicPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecDynamicFragment;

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
 * The fragment type here is SpecDynamicFragment, from the home psychology UI package, while the
 * model, module and presenter use the SpecialistDynamic names.
 */
public final class DaggerSpecialistDynamicComponent implements SpecDynamicFragmentInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  /**
   * One SpecialistDynamicModel per component, created on the first request.
   */
  private Provider<SpecialistDynamicModel> modelProvider;
  
  private Provider<HomePostContract.HomePostModel> serviceProvider;
  
  private Provider<HomePostContract.HomePostView> apiProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  /**
   * Root of the graph; its first get() drives creation of the model, the data source and the view.
   */
  private Provider<SpecialistDynamicPresenter> presenterProvider;
  
  private DaggerSpecialistDynamicComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Follows dependency order, with the adapters first and the presenter last, because each factory
   * keeps the exact provider objects it receives.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck ensures the model factory runs at most once, even if two threads resolve it
    // together.
    this.modelProvider = DoubleCheck.provider(SpecialistDynamicModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached model into the HomePostContract.HomePostModel binding.
    this.serviceProvider = DoubleCheck.provider(SpecialistDynamicModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
    this.apiProvider = DoubleCheck.provider(SpecialistDynamicModule_ProvideViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(SpecialistDynamicPresenterFactory.create(serviceProvider
        , apiProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  /**
   * Calling inject again with the same component assigns the same presenter instance.
   */
  @Override
  public void inject(SpecDynamicFragment fragment) {
    injectFragment(fragment);
  }
  
  private SpecDynamicFragment injectFragment(SpecDynamicFragment instance) {
    // The presenter is placed in the fragment's presenter field through
    // BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  public static final class Builder {
    private SpecialistDynamicModule module;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * Throws IllegalStateException if the module or the AppComponent is missing; the module is
     * checked first.
     */
    public SpecDynamicFragmentInjector build() {
      if(module == null) {
        throw new IllegalStateException(SpecialistDynamicModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialistDynamicComponent(this);
    }
    
    /**
     * checkNotNull rejects a null module immediately; calling it again overwrites the earlier
     * value.
     */
    public Builder module(SpecialistDynamicModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * The setter is named appComponent here; it stores the AppComponent with the same null check.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Not cached: every get() calls the AppComponent again and throws a NullPointerException on a
   * null result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;
    
    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public IRepositoryManager get() {
      IRepositoryManager provider = appComponent.repositoryManager();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;
    
    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Gson get() {
      Gson provider = appComponent.gson();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
    
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Application get() {
      Application provider = appComponent.application();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;
    
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public RxErrorHandler get() {
      RxErrorHandler provider = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * The image loader is passed through unchanged; only the presenter factory consumes it.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;
    
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ImageLoader get() {
      ImageLoader provider = appComponent.imageLoader();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;
    
    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public AppManager get() {
      AppManager provider = appComponent.appManager();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
}
