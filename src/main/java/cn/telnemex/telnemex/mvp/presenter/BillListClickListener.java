/*
 * Adapts a BillListPresenter to EmptyViewHelper's ClickAction, so a click on the empty-state view
 * reloads bills through refreshBills.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class BillListClickListener implements EmptyViewHelper.ClickAction {
  private final BillListPresenter presenter;

  /**
   * Private, so instances come only from create.
   */
  private BillListClickListener(BillListPresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(BillListPresenter presenter) {
    return new BillListClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refreshBills();
  }
}
