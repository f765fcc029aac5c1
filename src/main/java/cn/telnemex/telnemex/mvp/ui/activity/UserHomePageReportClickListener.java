/*
 * Turns a View click into a call on UserHomePageActivity: create wraps the activity, and each
 * click hands the clicked view to its onReportClick method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class UserHomePageReportClickListener implements View.OnClickListener {
  private final UserHomePageActivity activity;

  private UserHomePageReportClickListener(UserHomePageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserHomePageActivity activity) {
    return new UserHomePageReportClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onReportClick(view);
  }
}
