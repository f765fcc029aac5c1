/*
 * Lets a PopupWindow report its dismissal to BillListActivity: create wraps the activity, and each
 * onDismiss callback calls its restoreWindowAlpha method, which takes no arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.widget.PopupWindow;

final class BillListDismissListener implements PopupWindow.OnDismissListener {
  private final BillListActivity activity;

  private BillListDismissListener(BillListActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(BillListActivity activity) {
    return new BillListDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.restoreWindowAlpha();
  }
}
