package cn.telnemex.telnemex.mvp.presenter;

import cn.telnemex.telnemex.common.utils.ListLoader;

/**
 * The list loader's action click reloads the gift list through the presenter. It takes no
 * arguments, so it always triggers a full refresh.
 */
final class DynamicDetailGiftCallback implements ListLoader.ActionClickListener {
  private final DynamicDetailGiftPresenter presenter;

  private DynamicDetailGiftCallback(DynamicDetailGiftPresenter presenter) {
    this.presenter = presenter;
  }

  public static ListLoader.ActionClickListener create(DynamicDetailGiftPresenter presenter) {
    return new DynamicDetailGiftCallback(presenter);
  }

  @Override
  public void onClick() {
    this.presenter.refreshGifts();
  }
}
