/*
 * Wraps UserPresenter.onLoadingComplete as an RxJava Action, passing the loading flag fixed at
 * creation every time run is called.
 */
package cn.telnemex.telnemex.mvp.presenter;

import io.reactivex.functions.Action;

final class LoadingCompleteAction implements Action {
  private final UserPresenter presenter;
  private final boolean loading;

  private LoadingCompleteAction(UserPresenter presenter, boolean loading) {
    this.presenter = presenter;
    this.loading = loading;
  }

  public static Action create(UserPresenter presenter, boolean loading) {
    return new LoadingCompleteAction(presenter, loading);
  }

  @Override
  public void run() {
    try {
      presenter.onLoadingComplete(loading);
    } catch (Throwable ex) {
      // The original throwable propagates unchanged, not wrapped. The RuntimeException return type
      // only lets this line use throw, so the compiler sees the branch end.
      throw rethrowUnchecked(ex);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
