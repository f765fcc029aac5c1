package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

/**
 * Adapts ClickAction to ReportFeedbackPresenter, so a list action click triggers a
 * refresh.
 */
final class ReportFeedbackClickListener implements ClickAction {
  private final ReportFeedbackPresenter presenter;

  private ReportFeedbackClickListener(ReportFeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  public static ClickAction create(ReportFeedbackPresenter presenter) {
    return new ReportFeedbackClickListener(presenter);
  }

  /**
   * Holds the presenter strongly for as long as this listener lives.
   */
  @Override
  public void onClick() {
    presenter.refresh();
  }
}
