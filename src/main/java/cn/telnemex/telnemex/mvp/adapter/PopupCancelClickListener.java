/*
 * Click listener for the cancel entry of the post menu popup; it holds only the adapter and asks
 * it to dismiss the shared popup window.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;

  private PopupCancelClickListener(HomePostAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(HomePostAdapter adapter) {
    return new PopupCancelClickListener(adapter);
  }

  @Override public void onClick(View view) {
    adapter.dismissPopup(view);
  }
}
