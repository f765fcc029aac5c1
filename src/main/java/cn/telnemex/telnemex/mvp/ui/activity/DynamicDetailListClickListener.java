/*
 * Turns a View click into a call on DynamicDetailActivity's previewSingleImage, passing a List
 * bound when create is called, followed by the clicked view.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

import java.util.List;

final class DynamicDetailListClickListener implements View.OnClickListener {
  private final DynamicDetailActivity activity;

  /**
   * Held as a reference, so a click sees whatever this list holds at the moment of the click.
   */
  private final List list;

  private DynamicDetailListClickListener(DynamicDetailActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  public static View.OnClickListener create(DynamicDetailActivity activity, List list) {
    return new DynamicDetailListClickListener(activity, list);
  }

  @Override
  public void onClick(View view) {
    activity.previewSingleImage(list, view);
  }
}
