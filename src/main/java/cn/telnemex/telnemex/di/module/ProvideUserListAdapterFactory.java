/*
 * Builds the list's RecyclerView.Adapter through UserListModule.provideAdapter. get() first
 * fetches a List<User> from the provider, and the module then wraps it in a UserListAdapter.
 */
package cn.telnemex.telnemex.di.module;

import android.support.v7.widget.RecyclerView;

import cn.telnemex.telnemex.mvp.model.bean.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ProvideUserListAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final UserListModule module;

  private final Provider<List<User>> provider;

  public ProvideUserListAdapterFactory(
      UserListModule module, Provider<List<User>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // The provider decides which list instance the adapter receives, so the adapter shares a list
    // with other code only if that provider returns the same object.
    return Preconditions.checkNotNull(
        module.provideAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.Adapter> create(
      UserListModule module, Provider<List<User>> provider) {
    return new ProvideUserListAdapterFactory(module, provider);
  }
}
