/*
 * Connects the right-hand button of a TitleView to EditSpecialistDataActivity: create wraps the
 * activity, and each press of that button calls its submitResult method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class EditSpecialistDataTitleListener implements TitleView.OnRightBtnClickListener {
  private final EditSpecialistDataActivity activity;

  private EditSpecialistDataTitleListener(EditSpecialistDataActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(EditSpecialistDataActivity activity) {
    return new EditSpecialistDataTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.submitResult();
  }
}
