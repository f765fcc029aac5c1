/*
 * Turns the StubView stored in SpecialistCredentialsModule into an injectable binding. Get
 * re-reads the module's field on every call and throws NullPointerException, with the message
 * shown, if the module received a null view.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.StubContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistCredentialsModule_ProvideViewFactory implements Factory<StubContract2.StubView> {
  private final SpecialistCredentialsModule module;

  public SpecialistCredentialsModule_ProvideViewFactory(SpecialistCredentialsModule module) {
    this.module = module;
  }

  @Override
  public StubContract2.StubView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StubContract2.StubView> create(SpecialistCredentialsModule module) {
    return new SpecialistCredentialsModule_ProvideViewFactory(module);
  }
}
