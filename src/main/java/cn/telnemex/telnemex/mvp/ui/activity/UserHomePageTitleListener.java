/*
 * Connects the right-hand button of a TitleView to UserHomePageActivity: create wraps the
 * activity, and each press of that button calls its onTitleRightClick method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class UserHomePageTitleListener implements TitleView.OnRightBtnClickListener {
  private final UserHomePageActivity activity;

  private UserHomePageTitleListener(UserHomePageActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(UserHomePageActivity activity) {
    return new UserHomePageTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.onTitleRightClick();
  }
}
