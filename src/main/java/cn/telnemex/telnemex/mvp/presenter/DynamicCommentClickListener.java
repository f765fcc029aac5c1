/*
 * Pairs a View captured at creation with the View that was clicked and passes both to retryLoad,
 * stored view first and clicked view second.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

final class DynamicCommentClickListener implements View.OnClickListener {
  private final DynamicCommentPresenter presenter;

  private final View view;

  private DynamicCommentClickListener(DynamicCommentPresenter presenter, View view) {
    this.presenter = presenter;
    this.view = view;
  }

  public static View.OnClickListener create(DynamicCommentPresenter presenter, View view) {
    return new DynamicCommentClickListener(presenter, view);
  }

  @Override
  public void onClick(View clicked) {
    presenter.retryLoad(this.view, clicked);
  }
}
