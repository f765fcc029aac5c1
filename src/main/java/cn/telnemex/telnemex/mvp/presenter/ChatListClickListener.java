package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListUtils;

/**
 * Forwards the list loader's action click directly to the presenter's onActionClick.
 */
final class ChatListClickListener implements ListUtils.ListLoader.ActionClickListener {
  private final ChatListPresenter presenter;

  private ChatListClickListener(ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  public static ListUtils.ListLoader.ActionClickListener create(ChatListPresenter presenter) {
    return new ChatListClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.onActionClick();
  }
}
