/*
 * Gives a SpecialistCredentialsFragment its SpecialistCredentialsPresenter. The Builder must
 * receive a SpecialistCredentialsModule and an AppComponent before build creates the component.
 * The constructor links app-wide services, each fetched from the AppComponent on demand, to the
 * model, the StubContract2 data source and view bindings, and the presenter; the last four are
 * memoized. inject then resolves the presenter and stores it in the fragment, building the whole
 * chain on first use.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecialistCredentialsModule;
import cn.telnemex.telnemex.di.module.SpecialistCredentialsModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SpecialistCredentialsModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.StubContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistCredentialsModel;
import cn.telnemex.telnemex.mvp.model.SpecialistCredentialsModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecialistCredentialsPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistCredentialsPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistCredentialsFragment;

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

public final class DaggerSpecialistCredentialsComponent implements SpecialistCredentialsFragmentInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  /**
   * Memoized SpecialistCredentialsModel, created on the first get() from the repository manager,
   * Gson and Application adapters.
   */
  private Provider<SpecialistCredentialsModel> modelProvider;
  
  /**
   * The module's StubContract2.StubModel binding, built from modelProvider and cached, so every
   * resolution shares one instance.
   */
  private Provider<StubContract2.StubModel> serviceProvider;
  
  /**
   * The StubView binding comes from the module alone and is cached like the others.
   */
  private Provider<StubContract2.StubView> apiProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<SpecialistCredentialsPresenter> presenterProvider;
  
  /**
   * Reached only through Builder.build, after both inputs are known to be non-null.
   */
  private DaggerSpecialistCredentialsComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Statements run in dependency order: the adapters come first, then the model, the module
   * bindings and finally the presenter, since each factory keeps whatever provider objects it is
   * handed.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck makes the model a per-component single instance, created lazily and
    // guarded for concurrent first access.
    this.modelProvider = DoubleCheck.provider(SpecialistCredentialsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.serviceProvider = DoubleCheck.provider(SpecialistCredentialsModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
    this.apiProvider = DoubleCheck.provider(SpecialistCredentialsModule_ProvideViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes six providers; none of them is resolved until
    // presenterProvider.get() is called.
    this.presenterProvider = DoubleCheck.provider(SpecialistCredentialsPresenterFactory.create(serviceProvider
        , apiProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  /**
   * Repeated calls reuse the one cached presenter, whether for the same fragment or a different
   * one.
   */
  @Override
  public void inject(SpecialistCredentialsFragment fragment) {
    injectFragment(fragment);
  }
  
  private SpecialistCredentialsFragment injectFragment(SpecialistCredentialsFragment instance) {
    // Stores the presenter in the fragment's presenter field, the member
    // BaseFragment_MembersInjector injects.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  public static final class Builder {
    private SpecialistCredentialsModule module;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * Checks the module before the AppComponent and throws IllegalStateException for the first one
     * still null.
     */
    public SpecialistCredentialsFragmentInjector build() {
      if(module == null) {
        throw new IllegalStateException(SpecialistCredentialsModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialistCredentialsComponent(this);
    }
    
    /**
     * Null is refused immediately by checkNotNull; the last value passed wins.
     */
    public Builder module(SpecialistCredentialsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Only records the AppComponent for the adapters; the outer initialize is what builds the
     * providers.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Each adapter holds the AppComponent and fetches afresh on every get(), rejecting null with a
   * NullPointerException.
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
   * The image loader comes from the AppComponent unchanged; only the presenter factory uses it.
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
