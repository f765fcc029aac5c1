/*
 * Adapts a click on a chat list delete control into a call on ChatListPresenter, passing the
 * clicked view through unchanged.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

final class ChatListDeleteClickListener implements View.OnClickListener {
  private final ChatListPresenter presenter;

  private ChatListDeleteClickListener(final ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The constructor is private, so callers get the listener only through this method, typed as the
   * plain Android listener.
   */
  public static View.OnClickListener create(final ChatListPresenter presenter) {
    return new ChatListDeleteClickListener(presenter);
  }

  @Override
  public void onClick(final View view) {
    presenter.onDeleteClicked(view);
  }
}
