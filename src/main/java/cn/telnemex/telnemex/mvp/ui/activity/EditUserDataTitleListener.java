/*
 * Connects the right-hand button of a TitleView to EditUserDataActivity: create wraps the
 * activity, and each press of that button calls its submitUserInfo method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class EditUserDataTitleListener implements TitleView.OnRightBtnClickListener {
  private final EditUserDataActivity activity;

  private EditUserDataTitleListener(EditUserDataActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(EditUserDataActivity activity) {
    return new EditUserDataTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.submitUserInfo();
  }
}
