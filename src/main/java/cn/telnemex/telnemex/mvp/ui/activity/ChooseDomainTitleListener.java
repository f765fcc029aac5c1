/*
 * Connects the right-hand button of a TitleView to ChooseDomainActivity: create wraps the
 * activity, and each press of that button calls its submitFilter method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class ChooseDomainTitleListener implements TitleView.OnRightBtnClickListener {
  private final ChooseDomainActivity activity;

  private ChooseDomainTitleListener(ChooseDomainActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(ChooseDomainActivity activity) {
    return new ChooseDomainTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.submitFilter();
  }
}
