/*
 * Wraps UserPresenter.toggleLoading as a raw RxJava Consumer, forwarding the loading flag fixed at
 * creation together with the received value.
 */
package cn.telnemex.telnemex.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class LoadingDisposableConsumer implements Consumer {
  private final UserPresenter presenter;
  private final boolean loading;

  private LoadingDisposableConsumer(UserPresenter presenter, boolean loading) {
    this.presenter = presenter;
    this.loading = loading;
  }

  public static Consumer create(UserPresenter presenter, boolean loading) {
    return new LoadingDisposableConsumer(presenter, loading);
  }

  @Override
  public void accept(Object disposable) {
    try {
      // Because the raw Consumer receives an Object, the value must be a Disposable. Anything else
      // raises ClassCastException, which the catch then rethrows unchanged.
      presenter.toggleLoading(loading, (Disposable) disposable);
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
