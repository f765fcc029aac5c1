package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;

import com.chad.library.a.a.a_2;

/**
 * Forwards item clicks from the list adapter callback to the presenter, keeping adapter, view and
 * position as given.
 */
final class PublishDynamicItemClickListener implements a_2.a_3 {
  private final PublishDynamicPresenter presenter;

  private PublishDynamicItemClickListener(PublishDynamicPresenter presenter) {
    this.presenter = presenter;
  }

  public static a_2.a_3 create(PublishDynamicPresenter presenter) {
    return new PublishDynamicItemClickListener(presenter);
  }

  @Override
  public void a(a_2 adapter, View view, int position) {
    // Passes all three arguments straight through; position is not validated here.
    presenter.onPhotoItemClick(adapter, view, position);
  }
}
