/*
 * Implements the photo adapter's delete callback by passing the deleted photo's index to
 * PublishDynamicPresenter.removePhoto.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter.OnPhotoDeleteListener;

final class PublishDynamicSelectListener implements OnPhotoDeleteListener {
  private final PublishDynamicPresenter presenter;

  private PublishDynamicSelectListener(PublishDynamicPresenter presenter) {
    this.presenter = presenter;
  }

  public static OnPhotoDeleteListener create(PublishDynamicPresenter presenter) {
    return new PublishDynamicSelectListener(presenter);
  }

  /**
   * The index is forwarded exactly as received, with no range check in this class.
   */
  @Override
  public void onPhotoDelete(int index) {
    presenter.removePhoto(index);
  }
}
