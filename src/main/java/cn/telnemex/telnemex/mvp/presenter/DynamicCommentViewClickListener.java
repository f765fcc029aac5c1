/*
 * Forwards each click to onLookMore on the presenter, passing along the clicked View. It holds no
 * state beyond the presenter given to create.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

final class DynamicCommentViewClickListener implements View.OnClickListener {
  private final DynamicCommentPresenter presenter;

  private DynamicCommentViewClickListener(DynamicCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(DynamicCommentPresenter presenter) {
    return new DynamicCommentViewClickListener(presenter);
  }

  @Override
  public void onClick(View clicked) {
    presenter.onLookMore(clicked);
  }
}
