/*
 * Turns a View click into a call on DynamicDetailActivity: create wraps the activity, and each
 * click hands the clicked view to its onReportClicked method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class DynamicDetailReportClickListener implements View.OnClickListener {
  private final DynamicDetailActivity activity;

  private DynamicDetailReportClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DynamicDetailActivity activity) {
    return new DynamicDetailReportClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onReportClicked(view);
  }
}
