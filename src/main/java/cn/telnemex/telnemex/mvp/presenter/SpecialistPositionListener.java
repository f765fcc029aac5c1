/*
 * Adapts PublishPhotoAdapter's photo-delete callback to WriteSpecialistDataPresenter.removePhoto,
 * supplying the position and adapter captured at creation.
 */
package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;

final class SpecialistPositionListener implements PublishPhotoAdapter.OnPhotoDeleteListener {
  private final WriteSpecialistDataPresenter presenter;
  private final int position;
  private final PublishPhotoAdapter item;

  private SpecialistPositionListener(WriteSpecialistDataPresenter presenter, int position, PublishPhotoAdapter item) {
    this.presenter = presenter;
    this.position = position;
    this.item = item;
  }

  public static PublishPhotoAdapter.OnPhotoDeleteListener create(WriteSpecialistDataPresenter presenter, int position, PublishPhotoAdapter item) {
    return new SpecialistPositionListener(presenter, position, item);
  }

  @Override
  public void onPhotoDelete(int photoIndex) {
    // The argument order is the captured position, then the adapter, then the photo index supplied
    // by the callback.
    presenter.removePhoto(position, item, photoIndex);
  }
}
