/*
 * Adapts EmptyViewHelper's parameterless ClickAction so that each onClick calls refreshComments on
 * the presenter given to create. The private constructor leaves create as the only way to build
 * one.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class DynamicDetailCommentCallback implements EmptyViewHelper.ClickAction {
  private final DynamicDetailCommentPresenter presenter;

  private DynamicDetailCommentCallback(DynamicDetailCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(DynamicDetailCommentPresenter presenter) {
    return new DynamicDetailCommentCallback(presenter);
  }

  @Override
  public void onClick() {
    this.presenter.refreshComments();
  }
}
