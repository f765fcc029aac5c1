/*
 * Adapts EmptyViewHelper's parameterless ClickAction so that each onClick calls refreshLikes on
 * the presenter fixed at creation. The private constructor leaves create as the only entry point.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class DynamicDetailLikeCallback implements EmptyViewHelper.ClickAction {
  private final DynamicDetailLikePresenter presenter;

  private DynamicDetailLikeCallback(DynamicDetailLikePresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(DynamicDetailLikePresenter presenter) {
    return new DynamicDetailLikeCallback(presenter);
  }

  @Override
  public void onClick() {
    this.presenter.refreshLikes();
  }
}
