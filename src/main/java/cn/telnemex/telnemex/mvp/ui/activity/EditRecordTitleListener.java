/*
 * Connects the right-hand button of a TitleView to EditRecordActivity: create wraps the activity,
 * and each press of that button calls its toggleSelectAll method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class EditRecordTitleListener implements TitleView.OnRightBtnClickListener {
  private final EditRecordActivity activity;

  private EditRecordTitleListener(EditRecordActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(EditRecordActivity activity) {
    return new EditRecordTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.toggleSelectAll();
  }
}
