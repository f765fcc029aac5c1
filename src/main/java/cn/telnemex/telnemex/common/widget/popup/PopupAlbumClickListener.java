package cn.telnemex.telnemex.common.widget.popup;

import android.view.View;

/**
 * Forwards the click, with the clicked view, to PhotoPickerDialog.onAlbumClick.
 */
final class PopupAlbumClickListener implements View.OnClickListener {
  private final PhotoPickerDialog dialog;

  private PopupAlbumClickListener(PhotoPickerDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PhotoPickerDialog dialog) {
    return new PopupAlbumClickListener(dialog);
  }

  @Override public void onClick(View v) {
    dialog.onAlbumClick(v);
  }
}
