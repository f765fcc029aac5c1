package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListUtils.Action.ActionClickListener;

/**
 * Refreshes the talked contacts list when its action is clicked. It holds the presenter for as
 * long as the listener is retained.
 */
final class ContactTalkedClickListener implements ActionClickListener {
  private final ContactTalkedPresenter presenter;

  private ContactTalkedClickListener(final ContactTalkedPresenter presenter) {
    this.presenter = presenter;
  }

  public static ActionClickListener create(final ContactTalkedPresenter presenter) {
    return new ContactTalkedClickListener(presenter);
  }

  @Override
  public void onClick() {
    // The action has no parameters, so each click performs the same full refresh.
    presenter.refresh();
  }
}
