/*
 * Connects the right-hand button of a TitleView to WriteSpecialistDataActivity: create wraps the
 * activity, and each press of that button calls its openPreview method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class WriteSpecialistDataTitleListener implements TitleView.OnRightBtnClickListener {
  private final WriteSpecialistDataActivity activity;

  private WriteSpecialistDataTitleListener(WriteSpecialistDataActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(WriteSpecialistDataActivity activity) {
    return new WriteSpecialistDataTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.openPreview();
  }
}
