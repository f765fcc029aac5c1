/*
 * Lets a NewCommentPresenter serve as the empty-state ClickAction, so a tap on the empty view
 * calls the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

final class NewCommentOnClickListener implements ClickAction {
  private final NewCommentPresenter presenter;

  private NewCommentOnClickListener(NewCommentPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The constructor is private, so this factory method is the only way to get an instance.
   */
  public static ClickAction create(NewCommentPresenter presenter) {
    return new NewCommentOnClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
