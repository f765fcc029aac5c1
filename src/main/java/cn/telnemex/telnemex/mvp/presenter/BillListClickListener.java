package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListUtils;

/**
 * Forwards the list loader's action click straight to the presenter's onActionClick.
 */
final class BillListClickListener implements ListUtils.ListLoader.ActionClickListener {
  private final BillListPresenter presenter;

  private BillListClickListener(BillListPresenter presenter) {
    this.presenter = presenter;
  }

  public static ListUtils.ListLoader.ActionClickListener create(BillListPresenter presenter) {
    return new BillListClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.onActionClick();
  }
}
