/*
 * Exposes UserListModule.provideUserList as a Factory; the shown module creates a new empty
 * ArrayList each time it is called.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.model.bean.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProvideUserListDataFactory implements Factory<List<User>> {
  private final UserListModule module;

  public ProvideUserListDataFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    // No list is kept here, so repeated get() calls each reach the module again.
    return Preconditions.checkNotNull(
        module.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<User>> create(UserListModule module) {
    return new ProvideUserListDataFactory(module);
  }
}
