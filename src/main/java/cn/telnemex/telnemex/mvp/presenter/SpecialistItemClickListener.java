/*
 * Binds a WriteSpecialistDataPresenter, a PublishPhotoAdapter and a fixed position into
 * BaseQuickAdapter's item-click callback, forwarding each click to openPhotoPicker.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SpecialistItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final WriteSpecialistDataPresenter presenter;
  private final PublishPhotoAdapter item;
  /**
   * Position captured at creation, separate from the position passed with each click.
   */
  private final int position;

  private SpecialistItemClickListener(WriteSpecialistDataPresenter presenter, PublishPhotoAdapter item, int position) {
    this.presenter = presenter;
    this.item = item;
    this.position = position;
  }

  public static BaseQuickAdapter.OnItemClickListener create(WriteSpecialistDataPresenter presenter, PublishPhotoAdapter item, int position) {
    return new SpecialistItemClickListener(presenter, item, position);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // this.position is the captured value and the last argument is the clicked index, so
    // openPhotoPicker receives both.
    presenter.openPhotoPicker(item, this.position, adapter, view, position);
  }
}
