/*
 * Adapts a NewFansPresenter to the empty-state ClickAction callback, so tapping the empty view
 * triggers the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

final class NewFansOnClickListener implements ClickAction {
  private final NewFansPresenter presenter;

  private NewFansOnClickListener(NewFansPresenter presenter) {
    this.presenter = presenter;
  }

  public static ClickAction create(NewFansPresenter presenter) {
    return new NewFansOnClickListener(presenter);
  }

  /**
   * Holds a strong reference to the presenter for as long as the listener is registered.
   */
  @Override
  public void onClick() {
    presenter.refresh();
  }
}
