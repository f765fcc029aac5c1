/*
 * Adapts a NIM SDK Observer event into a call to handleMessages on the presenter bound through
 * create.
 */
package cn.telnemex.telnemex.mvp.presenter;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

final class ConversationListObserver implements Observer {
  private final ConversationPresenter presenter;

  private ConversationListObserver(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Observer create(ConversationPresenter presenter) {
    return new ConversationListObserver(presenter);
  }

  @Override
  public void onEvent(Object event) {
    // The raw event is cast to List, so an event of any other type fails here with
    // ClassCastException.
    this.presenter.handleMessages((List) event);
  }
}
