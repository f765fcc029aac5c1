/*
 * Exposes UserListModule.provideLayoutManager as a Factory; the module answers with a two-column
 * GridLayoutManager built on the view's activity.
 */
package cn.telnemex.telnemex.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final UserListModule module;

  public ProvideUserListLayoutManagerFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The shown module creates a new layout manager on each call, and nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.LayoutManager> create(UserListModule module) {
    return new ProvideUserListLayoutManagerFactory(module);
  }
}
