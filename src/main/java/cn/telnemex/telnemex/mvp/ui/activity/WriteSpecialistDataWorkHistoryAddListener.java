/*
 * Turns a View click into a call on WriteSpecialistDataActivity: create wraps the activity, and
 * each click hands the clicked view to its onWorkHistoryAddClicked method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class WriteSpecialistDataWorkHistoryAddListener implements View.OnClickListener {
  private final WriteSpecialistDataActivity activity;

  private WriteSpecialistDataWorkHistoryAddListener(WriteSpecialistDataActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WriteSpecialistDataActivity activity) {
    return new WriteSpecialistDataWorkHistoryAddListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onWorkHistoryAddClicked(view);
  }
}
