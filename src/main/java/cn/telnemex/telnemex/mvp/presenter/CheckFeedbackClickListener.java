/*
 * Turns a click on the empty-state helper's action into a refresh of CheckFeedbackPresenter; the
 * click carries no view, so the presenter gets no arguments.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

final class CheckFeedbackClickListener implements ClickAction {
  private final CheckFeedbackPresenter presenter;

  private CheckFeedbackClickListener(final CheckFeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  public static ClickAction create(final CheckFeedbackPresenter presenter) {
    return new CheckFeedbackClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
