/*
 * Builds the presenter for a SpecialistDataStatisticsFragment and injects it. A Builder takes a
 * SpecialistDataStatisticsModule and an AppComponent, and build refuses to proceed unless both are
 * set. Inside, app-wide services come from the AppComponent through uncached adapters. The
 * SpecialistDataStatisticsModel, the SentinelContract2 model and view bindings and the presenter
 * are each cached per component. The first inject resolves the presenter and, through it, the rest
 * of the chain.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecialistDataStatisticsModule;
import cn.telnemex.telnemex.di.module.SpecialistDataStatisticsModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SpecialistDataStatisticsModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.SentinelContract2;
import cn.telnemex.telnemex.mvp.model.SpecialistDataStatisticsModel;
import cn.telnemex.telnemex.mvp.model.SpecialistDataStatisticsModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecialistDataStatisticsPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistDataStatisticsPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistDataStatisticsFragment;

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

public final class DaggerSpecialistDataStatisticsComponent implements SpecialistDataStatisticsFragmentInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  /**
   * Created once per component, on first use, from the repository manager, Gson and Application.
   */
  private Provider<SpecialistDataStatisticsModel> modelProvider;
  
  /**
   * The SentinelContract2.SentinelModel binding is made by the module from modelProvider, so it
   * always sees the single cached model.
   */
  private Provider<SentinelContract2.SentinelModel> serviceProvider;
  
  private Provider<SentinelContract2.SentinelView> apiProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  /**
   * Cached presenter; one component instance gives out a single SpecialistDataStatisticsPresenter
   * across all inject calls.
   */
  private Provider<SpecialistDataStatisticsPresenter> presenterProvider;
  
  private DaggerSpecialistDataStatisticsComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * A provider must be set before the factory that takes it; moving the model line above the
   * adapter lines would hand that factory null fields.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck calls the factory at most once and returns the stored model afterwards, with a
    // lock for the first concurrent call.
    this.modelProvider = DoubleCheck.provider(SpecialistDataStatisticsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.serviceProvider = DoubleCheck.provider(SpecialistDataStatisticsModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
    this.apiProvider = DoubleCheck.provider(SpecialistDataStatisticsModule_ProvideViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter depends on the data source and view bindings plus the error handler,
    // Application, image loader and app manager from the AppComponent.
    this.presenterProvider = DoubleCheck.provider(SpecialistDataStatisticsPresenterFactory.create(serviceProvider
        , apiProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  /**
   * Public entry point; it delegates so the injection steps live in one private method.
   */
  @Override
  public void inject(SpecialistDataStatisticsFragment fragment) {
    injectFragment(fragment);
  }
  
  private SpecialistDataStatisticsFragment injectFragment(SpecialistDataStatisticsFragment instance) {
    // Resolving the presenter here builds the model, the data source and the view on the first
    // call; later calls return the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  public static final class Builder {
    private SpecialistDataStatisticsModule module;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * The checks run in field order, module then AppComponent, and either missing one throws
     * IllegalStateException with its canonical name.
     */
    public SpecialistDataStatisticsFragmentInjector build() {
      if(module == null) {
        throw new IllegalStateException(SpecialistDataStatisticsModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialistDataStatisticsComponent(this);
    }
    
    /**
     * A null module throws at once via checkNotNull instead of reaching build.
     */
    public Builder module(SpecialistDataStatisticsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Records the AppComponent that every adapter below reads from.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Adapter pattern shared by all six classes below: store the AppComponent, ask it on each get()
   * and throw a NullPointerException if it returns null.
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
  
  /**
   * The app manager goes only to the presenter factory.
   */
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
