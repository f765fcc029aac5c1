/*
 * Turns BaseQuickAdapter item clicks into calls to
 * SpecialistCredentialsFragment.onWorkingItemClick, passing the id chosen at creation along with
 * the adapter, view and position.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class SpecialistCredentialsWorkingListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  private final SpecialistCredentialsFragment fragment;

  /**
   * Fixed per listener by create and repeated on each click; a different id needs a separate
   * listener instance.
   */
  private final String id;

  private SpecialistCredentialsWorkingListener(SpecialistCredentialsFragment fragment, String id) {
    this.fragment = fragment;
    this.id = id;
  }

  public static com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener create(SpecialistCredentialsFragment fragment, String id) {
    return new SpecialistCredentialsWorkingListener(fragment, id);
  }

  // Item click callback of the adapter
  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    fragment.onWorkingItemClick(id, adapter, view, position);
  }
}
