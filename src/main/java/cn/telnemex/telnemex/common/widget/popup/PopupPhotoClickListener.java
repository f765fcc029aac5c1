package cn.telnemex.telnemex.common.widget.popup;

import android.view.View;

/**
 * Forwards the click, with the clicked view, to PhotoPickerDialog.onPhotoClick.
 */
final class PopupPhotoClickListener implements View.OnClickListener {
  private final PhotoPickerDialog dialog;

  private PopupPhotoClickListener(PhotoPickerDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PhotoPickerDialog dialog) {
    return new PopupPhotoClickListener(dialog);
  }

  @Override public void onClick(View v) {
    dialog.onPhotoClick(v);
  }
}
