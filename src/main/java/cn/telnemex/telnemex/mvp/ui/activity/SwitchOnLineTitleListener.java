/*
 * Connects the right-hand button of a TitleView to SwitchOnLineActivity: create wraps the
 * activity, and each press of that button calls its applyServerAndExit method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class SwitchOnLineTitleListener implements TitleView.OnRightBtnClickListener {
  private final SwitchOnLineActivity activity;

  private SwitchOnLineTitleListener(SwitchOnLineActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(SwitchOnLineActivity activity) {
    return new SwitchOnLineTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.applyServerAndExit();
  }
}
