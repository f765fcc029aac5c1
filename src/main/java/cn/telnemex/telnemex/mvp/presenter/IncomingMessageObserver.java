/*
 * Receives NIM SDK Observer events, casts each one to IMMessage and hands it to onMessageReceived
 * on the presenter. An event of any other type fails with ClassCastException at the cast.
 */
package cn.telnemex.telnemex.mvp.presenter;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

final class IncomingMessageObserver implements Observer {
  private final ConversationPresenter presenter;

  private IncomingMessageObserver(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Observer create(ConversationPresenter presenter) {
    return new IncomingMessageObserver(presenter);
  }

  @Override
  public void onEvent(Object event) {
    this.presenter.onMessageReceived((IMMessage) event);
  }
}
