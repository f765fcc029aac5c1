/*
 * Forwards each pull-to-refresh callback from DropDownListView to loadOlderMessages on the
 * presenter fixed at creation. Instances can be built only through the static create method.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.widget.DropDownListView;

final class ConversationRefreshListener implements DropDownListView.OnRefreshListener {
  private final ConversationPresenter presenter;

  private ConversationRefreshListener(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static DropDownListView.OnRefreshListener create(ConversationPresenter presenter) {
    return new ConversationRefreshListener(presenter);
  }

  @Override
  public void onRefresh() {
    this.presenter.loadOlderMessages();
  }
}
