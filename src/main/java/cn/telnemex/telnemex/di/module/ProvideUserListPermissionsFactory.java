/*
 * Exposes UserListModule.provideRxPermissions as a Factory; the module builds an RxPermissions
 * from the view's activity on each call.
 */
package cn.telnemex.telnemex.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserListPermissionsFactory implements Factory<RxPermissions> {
  private final UserListModule module;

  public ProvideUserListPermissionsFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // The module calls view.getActivity here, so it must hold a non-null view when get() runs.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(UserListModule module) {
    return new ProvideUserListPermissionsFactory(module);
  }
}
