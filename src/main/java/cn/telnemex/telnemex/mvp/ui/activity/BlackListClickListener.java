/*
 * Turns a View click into a call on BlackListActivity's onEmptyViewClicked with two views: first
 * the one fixed when create is called, then the one the click reports.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class BlackListClickListener implements View.OnClickListener {
  private final BlackListActivity activity;

  private final View view;

  private BlackListClickListener(BlackListActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  public static View.OnClickListener create(BlackListActivity activity, View view) {
    return new BlackListClickListener(activity, view);
  }

  @Override
  public void onClick(View clickedView) {
    activity.onEmptyViewClicked(view, clickedView);
  }
}
