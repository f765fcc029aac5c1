/*
 * Holds an anchor view fixed at creation, so that a click calls the presenter's retry with that
 * anchor view first and the clicked view second.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

final class ContactRelationClickListener implements View.OnClickListener {
  private final ContactRelationPresenter presenter;
  private final View anchorView;

  private ContactRelationClickListener(ContactRelationPresenter presenter, View anchorView) {
    this.presenter = presenter;
    this.anchorView = anchorView;
  }

  public static View.OnClickListener create(ContactRelationPresenter presenter, View anchorView) {
    return new ContactRelationClickListener(presenter, anchorView);
  }

  @Override
  public void onClick(View view) {
    presenter.retry(anchorView, view);
  }
}
