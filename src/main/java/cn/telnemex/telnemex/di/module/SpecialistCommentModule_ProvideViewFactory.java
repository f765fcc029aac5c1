/*
 * Exposes the ServeCommentView held by SpecialistCommentModule. Each get re-reads the module's
 * field and throws NullPointerException if the module was built with null. The factory holds only
 * the module reference.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ServeCommentContract.ServeCommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialistCommentModule_ProvideViewFactory implements Factory<ServeCommentView> {
  private final SpecialistCommentModule module;

  public SpecialistCommentModule_ProvideViewFactory(SpecialistCommentModule module) {
    this.module = module;
  }

  @Override
  public ServeCommentView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServeCommentView> create(SpecialistCommentModule module) {
    return new SpecialistCommentModule_ProvideViewFactory(module);
  }
}
