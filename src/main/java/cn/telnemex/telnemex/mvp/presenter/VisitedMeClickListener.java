package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListUtils;

/**
 * Adapter that forwards the list loader's action click to the presenter without adding any logic
 * of its own.
 */
final class VisitedMeClickListener implements ListUtils.ListLoader.ActionClickListener {
  private final VisitedMePresenter presenter;

  private VisitedMeClickListener(VisitedMePresenter presenter) {
    this.presenter = presenter;
  }

  public static ListUtils.ListLoader.ActionClickListener create(VisitedMePresenter presenter) {
    return new VisitedMeClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.onActionClick();
  }
}
