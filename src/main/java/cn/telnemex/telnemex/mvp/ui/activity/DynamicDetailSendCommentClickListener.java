/*
 * Turns a View click into a call on DynamicDetailActivity: create wraps the activity, and each
 * click hands the clicked view to its onSendCommentClicked method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class DynamicDetailSendCommentClickListener implements View.OnClickListener {
  private final DynamicDetailActivity activity;

  private DynamicDetailSendCommentClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DynamicDetailActivity activity) {
    return new DynamicDetailSendCommentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSendCommentClicked(view);
  }
}
