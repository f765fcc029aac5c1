/*
 * Turns a View click into a call on EditUserDataActivity: create wraps the activity, and each
 * click hands the clicked view to its onAlbumClick method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class EditUserDataAlbumClickListener implements View.OnClickListener {
  private final EditUserDataActivity activity;

  private EditUserDataAlbumClickListener(EditUserDataActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditUserDataActivity activity) {
    return new EditUserDataAlbumClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAlbumClick(view);
  }
}
