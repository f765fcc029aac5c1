/*
 * Relays UserInfoObservable notifications to updateChatTitle on the presenter, passing the raw
 * accounts list through unchanged. Each observer is bound to the one presenter chosen at create.
 */
package cn.telnemex.telnemex.mvp.presenter;

import com.netease.nim.uikit.uinfo.UserInfoObservable;

import java.util.List;

final class UserInfoChangeObserver implements UserInfoObservable.UserInfoObserver {
  private final ConversationPresenter presenter;

  private UserInfoChangeObserver(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static UserInfoObservable.UserInfoObserver create(ConversationPresenter presenter) {
    return new UserInfoChangeObserver(presenter);
  }

  @Override
  public void onUserInfoChanged(List accounts) {
    this.presenter.updateChatTitle(accounts);
  }
}
