/*
 * Adapts a VisitedMePresenter to EmptyViewHelper's ClickAction, so tapping the empty-state view
 * calls the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class VisitedMeClickListener implements EmptyViewHelper.ClickAction {
  private final VisitedMePresenter presenter;

  /**
   * Private, so instances come only from create.
   */
  private VisitedMeClickListener(VisitedMePresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(VisitedMePresenter presenter) {
    return new VisitedMeClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
