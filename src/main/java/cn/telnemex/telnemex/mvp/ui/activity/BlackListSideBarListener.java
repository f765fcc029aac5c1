/*
 * Relays SideBar letter changes to BlackListActivity: create wraps the activity, and each
 * onLetterChanged call passes the reported letter string unchanged to its scrollToLetter method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.SideBar;

final class BlackListSideBarListener implements SideBar.LetterChangeListener {
  private final BlackListActivity activity;

  private BlackListSideBarListener(BlackListActivity activity) {
    this.activity = activity;
  }

  public static SideBar.LetterChangeListener create(BlackListActivity activity) {
    return new BlackListSideBarListener(activity);
  }

  @Override
  public void onLetterChanged(String letter) {
    activity.scrollToLetter(letter);
  }
}
