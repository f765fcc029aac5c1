/*
 * Turns a View click into a call on WriteSpecialistDataActivity's onDeleteClicked, passing an int
 * position fixed when create is called, followed by the clicked view.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class WriteSpecialistDataDeleteListener implements View.OnClickListener {
  private final WriteSpecialistDataActivity activity;

  /**
   * Fixed at construction, so a click reports the position given to create, not one looked up at
   * click time.
   */
  private final int position;

  private WriteSpecialistDataDeleteListener(WriteSpecialistDataActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static View.OnClickListener create(WriteSpecialistDataActivity activity, int position) {
    return new WriteSpecialistDataDeleteListener(activity, position);
  }

  @Override
  public void onClick(View view) {
    activity.onDeleteClicked(position, view);
  }
}
