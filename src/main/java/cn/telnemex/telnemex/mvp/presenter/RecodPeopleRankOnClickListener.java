/*
 * Adapts a RecodPeopleRankPresenter to the empty-state ClickAction callback, so tapping the empty
 * view triggers the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

final class RecodPeopleRankOnClickListener implements ClickAction {
  private final RecodPeopleRankPresenter presenter;

  private RecodPeopleRankOnClickListener(RecodPeopleRankPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Because the constructor is private, this static method is the only way to obtain the listener.
   */
  public static ClickAction create(RecodPeopleRankPresenter presenter) {
    return new RecodPeopleRankOnClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
