/*
 * Supplies a SpecialistCommentFragment with its presenter. A Builder collects a
 * SpecialistCommentModule and an AppComponent, the private constructor turns them into a chain of
 * providers, and inject hands the fragment the presenter at the end of that chain. App-wide
 * objects are read from the AppComponent through small adapter classes. The model, the module's
 * data source and view, and the presenter are each cached, so one component instance yields one of
 * each. Nothing in the chain is built until the first inject call asks for the presenter.
 */
package cn.telnemex.telnemex.di;

import android.app.Application;

import cn.telnemex.telnemex.di.module.SpecialistCommentModule;
import cn.telnemex.telnemex.di.module.SpecialistCommentModule_ProvideDataSourceFactory;
import cn.telnemex.telnemex.di.module.SpecialistCommentModule_ProvideViewFactory;
import cn.telnemex.telnemex.mvp.contract.ServeCommentContract;
import cn.telnemex.telnemex.mvp.model.SpecialistCommentModel;
import cn.telnemex.telnemex.mvp.model.SpecialistCommentModelFactory;
import cn.telnemex.telnemex.mvp.presenter.SpecialistCommentPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistCommentPresenterFactory;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistCommentFragment;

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

public final class DaggerSpecialistCommentComponent implements SpecialistCommentFragmentInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  /**
   * Cached: SpecialistCommentModel is built once, on the first get(), from the repository manager,
   * Gson and Application providers.
   */
  private Provider<SpecialistCommentModel> modelProvider;
  
  /**
   * Typed as the contract's model interface; the module builds it from modelProvider, so it draws
   * on the same cached model.
   */
  private Provider<ServeCommentContract.ServeCommentModel> serviceProvider;
  
  private Provider<ServeCommentContract.ServeCommentView> apiProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  /**
   * End of the chain: resolving this provider pulls in every other provider above.
   */
  private Provider<SpecialistCommentPresenter> presenterProvider;
  
  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerSpecialistCommentComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Order matters: each factory keeps the provider objects passed to it, so a provider must be
   * assigned before any factory that takes it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the factory, so the first get() builds the model and every later call,
    // from any thread, returns that same instance.
    this.modelProvider = DoubleCheck.provider(SpecialistCommentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.serviceProvider = DoubleCheck.provider(SpecialistCommentModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
    // The view binding needs only the module, not the model chain.
    this.apiProvider = DoubleCheck.provider(SpecialistCommentModule_ProvideViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is shared with the model factory, so the presenter and the model get the
    // Application from the same AppComponent call.
    this.presenterProvider = DoubleCheck.provider(SpecialistCommentPresenterFactory.create(serviceProvider
        , apiProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  /**
   * Because presenterProvider is cached, injecting several fragments with one component gives them
   * all the same presenter.
   */
  @Override
  public void inject(SpecialistCommentFragment fragment) {
    injectFragment(fragment);
  }
  
  private SpecialistCommentFragment injectFragment(SpecialistCommentFragment instance) {
    // This first presenterProvider.get() is what triggers construction of the model, the data
    // source and the view.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  public static final class Builder {
    private SpecialistCommentModule module;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * Fails fast with IllegalStateException naming the missing type; the module is checked first,
     * so if both are missing the message names the module.
     */
    public SpecialistCommentFragmentInjector build() {
      if(module == null) {
        throw new IllegalStateException(SpecialistCommentModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialistCommentComponent(this);
    }
    
    /**
     * checkNotNull rejects null here rather than later in build; a second call replaces the stored
     * module.
     */
    public Builder specialistCommentModule(SpecialistCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Shares its name with the outer class's private initialize but only stores the AppComponent,
     * with the same null check as the module setter.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Adapter with no caching: each get() asks the AppComponent again, and a null result throws a
   * NullPointerException carrying the message below.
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
  
  /**
   * Same pattern for Gson; the remaining adapters differ only in which AppComponent method they
   * call.
   */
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
