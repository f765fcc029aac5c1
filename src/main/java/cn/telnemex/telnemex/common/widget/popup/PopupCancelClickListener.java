package cn.telnemex.telnemex.common.widget.popup;

import android.view.View;

/**
 * Forwards the click, with the clicked view, to PhotoPickerDialog.onCancelClick.
 */
final class PopupCancelClickListener implements View.OnClickListener {
  private final PhotoPickerDialog dialog;

  private PopupCancelClickListener(PhotoPickerDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PhotoPickerDialog dialog) {
    return new PopupCancelClickListener(dialog);
  }

  @Override public void onClick(View v) {
    dialog.onCancelClick(v);
  }
}
