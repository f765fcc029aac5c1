/*
 * Adapts a ChatListPresenter to EmptyViewHelper's ClickAction, so a click on the empty-state view
 * runs the presenter's refresh.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;

final class ChatListClickListener implements EmptyViewHelper.ClickAction {
  private final ChatListPresenter presenter;

  /**
   * Private, so instances come only from create.
   */
  private ChatListClickListener(ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  public static EmptyViewHelper.ClickAction create(ChatListPresenter presenter) {
    return new ChatListClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
