/*
 * Connects the right-hand button of a TitleView to DomainFeedBackActivity: create wraps the
 * activity, and each press of that button calls its submitFeedback method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class DomainFeedBackTitleListener implements TitleView.OnRightBtnClickListener {
  private final DomainFeedBackActivity activity;

  private DomainFeedBackTitleListener(DomainFeedBackActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(DomainFeedBackActivity activity) {
    return new DomainFeedBackTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.submitFeedback();
  }
}
