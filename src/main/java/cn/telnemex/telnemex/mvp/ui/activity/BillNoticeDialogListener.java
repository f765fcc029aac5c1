/*
 * Routes a dialog button press to BillNoticeActivity: create wraps the activity, and each click
 * passes the dialog and the pressed button's which code unchanged to onClearConfirmed.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.DialogInterface;

final class BillNoticeDialogListener implements DialogInterface.OnClickListener {
  private final BillNoticeActivity activity;

  private BillNoticeDialogListener(BillNoticeActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(BillNoticeActivity activity) {
    return new BillNoticeDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onClearConfirmed(dialog, which);
  }
}
