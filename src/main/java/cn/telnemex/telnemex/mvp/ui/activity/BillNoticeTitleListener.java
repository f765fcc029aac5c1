/*
 * Connects the right-hand button of a TitleView to BillNoticeActivity: create wraps the activity,
 * and each press of that button calls its onClearClick method with no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class BillNoticeTitleListener implements TitleView.OnRightBtnClickListener {
  private final BillNoticeActivity activity;

  private BillNoticeTitleListener(BillNoticeActivity activity) {
    this.activity = activity;
  }

  public static TitleView.OnRightBtnClickListener create(BillNoticeActivity activity) {
    return new BillNoticeTitleListener(activity);
  }

  @Override
  public void onRightBtnClick() {
    activity.onClearClick();
  }
}
