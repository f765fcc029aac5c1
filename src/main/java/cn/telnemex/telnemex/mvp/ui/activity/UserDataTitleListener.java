/*
 * Connects the right-hand button of a TitleView to UserDataActivity: create wraps the activity,
 * and each press of that button calls its onTitleRightClick method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class UserDataTitleListener implements TitleView.OnRightBtnClickListener {
  private final UserDataActivity activity;

  private UserDataTitleListener(UserDataActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(UserDataActivity activity) {
    return new UserDataTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.onTitleRightClick();
  }
}
