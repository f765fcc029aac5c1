/*
 * Relays MultiSegamentView segment selections to DynamicDetailActivity: create wraps the activity,
 * and each onSegmentSelected call passes the index unchanged to setPagerItem, with no range check
 * in this class.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.MultiSegamentView;

final class DynamicDetailSegmentListener implements MultiSegamentView.SegmentClickListener {
  private final DynamicDetailActivity activity;

  private DynamicDetailSegmentListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  public static MultiSegamentView.SegmentClickListener create(DynamicDetailActivity activity) {
    return new DynamicDetailSegmentListener(activity);
  }

  @Override
  public void onSegmentSelected(int index) {
    activity.setPagerItem(index);
  }
}
