package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListUtils.ListLoader.ActionClickListener;

/**
 * Adapts ActionClickListener to ReportFeedbackPresenter, so a list action click triggers a
 * refresh.
 */
final class ReportFeedbackClickListener implements ActionClickListener {
  private final ReportFeedbackPresenter presenter;

  private ReportFeedbackClickListener(ReportFeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  public static ActionClickListener create(ReportFeedbackPresenter presenter) {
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
