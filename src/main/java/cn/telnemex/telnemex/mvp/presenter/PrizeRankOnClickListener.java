/*
 * Lets a PrizeRankPresenter act as the empty-state ClickAction, so tapping the empty view calls
 * the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

final class PrizeRankOnClickListener implements ClickAction {
  private final PrizeRankPresenter presenter;

  private PrizeRankOnClickListener(PrizeRankPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Only entry point for creating the listener, since the constructor is private.
   */
  public static ClickAction create(PrizeRankPresenter presenter) {
    return new PrizeRankOnClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
