/*
 * Item click listener for a BaseQuickAdapter list in SpecialistCredentialsFragment; each click
 * goes to onOtherItemClick with the stored id, the adapter, the view and the position.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class SpecialistCredentialsOtherListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  private final SpecialistCredentialsFragment fragment;

  /**
   * Set once by create and sent on every click, so one listener serves one id; another id needs
   * another listener.
   */
  private final String id;

  private SpecialistCredentialsOtherListener(SpecialistCredentialsFragment fragment, String id) {
    this.fragment = fragment;
    this.id = id;
  }

  public static com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener create(SpecialistCredentialsFragment fragment, String id) {
    return new SpecialistCredentialsOtherListener(fragment, id);
  }

  // Item click callback of the adapter
  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    fragment.onOtherItemClick(id, adapter, view, position);
  }
}
