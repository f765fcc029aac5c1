/*
 * Adapts AuthChooseDomainModule.provideModel into a Factory. Each get() first pulls an
 * AuthChooseDomainModel from the injected provider, passes it to the module, and returns the
 * result as BaseContract.BaseModel2 after a null check. create is a static shortcut for the
 * constructor.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.BaseContract;
import cn.telnemex.telnemex.mvp.model.AuthChooseDomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthChooseDomainModelFactory implements Factory<BaseContract.BaseModel2> {
  private final AuthChooseDomainModule module;

  private final Provider<AuthChooseDomainModel> provider;

  public ProvideAuthChooseDomainModelFactory(
      AuthChooseDomainModule module, Provider<AuthChooseDomainModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BaseContract.BaseModel2 get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseContract.BaseModel2> create(
      AuthChooseDomainModule module, Provider<AuthChooseDomainModel> provider) {
    return new ProvideAuthChooseDomainModelFactory(module, provider);
  }
}
