/*
 * Turns a View click into a call on DynamicCommentActivity: create wraps the activity, and each
 * click hands the clicked view to its sendComment method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class DynamicCommentClickListener implements View.OnClickListener {
  private final DynamicCommentActivity activity;

  private DynamicCommentClickListener(DynamicCommentActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DynamicCommentActivity activity) {
    return new DynamicCommentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.sendComment(view);
  }
}
