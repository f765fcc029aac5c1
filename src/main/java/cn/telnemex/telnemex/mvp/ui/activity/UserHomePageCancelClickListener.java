/*
 * Turns a View click into a call on UserHomePageActivity: create wraps the activity, and each
 * click hands the clicked view to its onOperationCancelClick method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class UserHomePageCancelClickListener implements View.OnClickListener {
  private final UserHomePageActivity activity;

  private UserHomePageCancelClickListener(UserHomePageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserHomePageActivity activity) {
    return new UserHomePageCancelClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onOperationCancelClick(view);
  }
}
