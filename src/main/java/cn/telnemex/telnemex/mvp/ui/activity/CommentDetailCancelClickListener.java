/*
 * Turns a View click into a call on CommentDetailActivity: create wraps the activity, and each
 * click hands the clicked view to its onCancelClick method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class CommentDetailCancelClickListener implements View.OnClickListener {
  private final CommentDetailActivity activity;

  private CommentDetailCancelClickListener(CommentDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CommentDetailActivity activity) {
    return new CommentDetailCancelClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClick(view);
  }
}
