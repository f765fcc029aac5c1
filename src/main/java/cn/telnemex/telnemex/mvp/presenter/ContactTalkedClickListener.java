/*
 * Passes a click on the empty-state helper's action to ContactTalkedPresenter as a refresh, with
 * no view or other argument.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper.ClickAction;

final class ContactTalkedClickListener implements ClickAction {
  private final ContactTalkedPresenter presenter;

  private ContactTalkedClickListener(final ContactTalkedPresenter presenter) {
    this.presenter = presenter;
  }

  public static ClickAction create(final ContactTalkedPresenter presenter) {
    return new ContactTalkedClickListener(presenter);
  }

  @Override
  public void onClick() {
    presenter.refresh();
  }
}
