/*
 * Turns a View click into a call on EditUserDataActivity: create wraps the activity, and each
 * click hands the clicked view to its onCameraClick method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class EditUserDataCameraClickListener implements View.OnClickListener {
  private final EditUserDataActivity activity;

  private EditUserDataCameraClickListener(EditUserDataActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditUserDataActivity activity) {
    return new EditUserDataCameraClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCameraClick(view);
  }
}
