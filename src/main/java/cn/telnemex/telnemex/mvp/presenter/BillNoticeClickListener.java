/*
 * Adapts a BillNoticePresenter to EmptyViewHelper's ClickAction, so tapping the empty-state view
 * triggers refreshNotices.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class BillNoticeClickListener implements EmptyViewHelper.ClickAction {
  private final BillNoticePresenter presenter;

  /**
   * Private, so instances come only from create.
   */
  private BillNoticeClickListener(BillNoticePresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(BillNoticePresenter presenter) {
    return new BillNoticeClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refreshNotices();
  }
}
