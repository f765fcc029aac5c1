/*
 * Forwards item clicks from a BaseQuickAdapter to
 * SpecialistCredentialsFragment.onQualificationItemClick, prefixing the adapter, view and position
 * with the id fixed when create built the listener.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class SpecialistCredentialsQualificationListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  private final SpecialistCredentialsFragment fragment;

  /**
   * Final and captured at creation, so every click this listener reports carries the same id;
   * changing it means creating a new listener.
   */
  private final String id;

  private SpecialistCredentialsQualificationListener(SpecialistCredentialsFragment fragment, String id) {
    this.fragment = fragment;
    this.id = id;
  }

  public static com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener create(SpecialistCredentialsFragment fragment, String id) {
    return new SpecialistCredentialsQualificationListener(fragment, id);
  }

  // Item click callback of the adapter
  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    fragment.onQualificationItemClick(id, adapter, view, position);
  }
}
