/*
 * Forwards a click to the held FollowView's onKeepFollowing with the clicked view; instances come
 * only from create, since the constructor is private.
 */
package cn.telnemex.telnemex.common.widget;

import android.view.View;

final class UnfollowCancelClickListener implements View.OnClickListener {
  private final FollowView followView;

  private UnfollowCancelClickListener(FollowView followView) {
    this.followView = followView;
  }

  public static View.OnClickListener create(FollowView followView) {
    return new UnfollowCancelClickListener(followView);
  }

  @Override public void onClick(View v) {
    followView.onKeepFollowing(v);
  }
}
