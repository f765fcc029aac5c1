/*
 * Adapts EmptyViewHelper's parameterless ClickAction so that each onClick calls refreshGifts on
 * the presenter fixed at creation. Instances can come only from the static create method.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class DynamicDetailGiftCallback implements EmptyViewHelper.ClickAction {
  private final DynamicDetailGiftPresenter presenter;

  private DynamicDetailGiftCallback(DynamicDetailGiftPresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(DynamicDetailGiftPresenter presenter) {
    return new DynamicDetailGiftCallback(presenter);
  }

  @Override
  public void onClick() {
    this.presenter.refreshGifts();
  }
}
