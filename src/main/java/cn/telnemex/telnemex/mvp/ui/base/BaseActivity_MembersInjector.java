/*
 * Static helper with no state that assigns a given presenter to a BaseActivity's presenter field,
 * and so to the field its subclasses read.
 */
package cn.telnemex.telnemex.mvp.ui.base;

import com.jess.arms.mvp.BasePresenter;

/**
 * Writes the presenter into BaseActivity's field; the components call it after building the presenter.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {}

  public static <P extends BasePresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
