/*
 * Forwards a click to the held FollowView's onCancelConfirmed with the clicked view; instances
 * come only from create, since the constructor is private.
 */
package cn.telnemex.telnemex.common.widget;

import android.view.View;

final class CancelFollowClickListener implements View.OnClickListener {
  private final FollowView followView;

  private CancelFollowClickListener(FollowView followView) {
    this.followView = followView;
  }

  public static View.OnClickListener create(FollowView followView) {
    return new CancelFollowClickListener(followView);
  }

  @Override public void onClick(View v) {
    followView.onCancelConfirmed(v);
  }
}
