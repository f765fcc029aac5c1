/*
 * Connects the right-hand button of a TitleView to DynamicDetailActivity: create wraps the
 * activity, and each press of that button calls its onMoreClicked method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class DynamicDetailTitleListener implements TitleView.OnRightBtnClickListener {
  private final DynamicDetailActivity activity;

  private DynamicDetailTitleListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(DynamicDetailActivity activity) {
    return new DynamicDetailTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.onMoreClicked();
  }
}
