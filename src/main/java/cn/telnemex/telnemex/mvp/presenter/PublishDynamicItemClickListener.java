/*
 * Forwards item clicks from a BaseQuickAdapter list to PublishDynamicPresenter.onPhotoItemClick,
 * passing the adapter, the clicked view and the position through unchanged.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class PublishDynamicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final PublishDynamicPresenter presenter;

  private PublishDynamicItemClickListener(PublishDynamicPresenter presenter) {
    this.presenter = presenter;
  }

  public static BaseQuickAdapter.OnItemClickListener create(PublishDynamicPresenter presenter) {
    return new PublishDynamicItemClickListener(presenter);
  }

  /**
   * The position is whatever the adapter reports. No bounds check is done here, so the presenter
   * must handle the range.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    presenter.onPhotoItemClick(adapter, view, position);
  }
}
