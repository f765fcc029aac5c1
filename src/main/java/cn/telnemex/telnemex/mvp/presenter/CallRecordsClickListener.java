package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListUtils;

/**
 * Relays the list loader's action click to the presenter's onActionClick as is.
 */
final class CallRecordsClickListener implements ListUtils.ListLoader.ActionClickListener {
  private final CallRecordsPresenter presenter;

  private CallRecordsClickListener(CallRecordsPresenter presenter) {
    this.presenter = presenter;
  }

  public static ListUtils.ListLoader.ActionClickListener create(CallRecordsPresenter presenter) {
    return new CallRecordsClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.onActionClick();
  }
}
