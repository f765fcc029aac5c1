/*
 * Adapts a CallRecordsPresenter to EmptyViewHelper's ClickAction, so clicking the empty-state view
 * calls the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class CallRecordsClickListener implements EmptyViewHelper.ClickAction {
  private final CallRecordsPresenter presenter;

  /**
   * Private, so instances come only from create.
   */
  private CallRecordsClickListener(CallRecordsPresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(CallRecordsPresenter presenter) {
    return new CallRecordsClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
