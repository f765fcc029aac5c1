/*
 * Turns an AdapterView item click into a call on DynamicDetailActivity's onGridItemClicked,
 * passing a List bound when create is called ahead of the four values the click reports: parent,
 * view, position and id.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DynamicDetailItemClickListener implements AdapterView.OnItemClickListener {
  private final DynamicDetailActivity activity;

  private final List list;

  private DynamicDetailItemClickListener(DynamicDetailActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  public static AdapterView.OnItemClickListener create(DynamicDetailActivity activity, List list) {
    return new DynamicDetailItemClickListener(activity, list);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onGridItemClicked(list, parent, view, position, id);
  }
}
