/*
 * When a popup closes, passes the anchor view and the expanded flag captured at creation to
 * ChatListPresenter.setViewSelected. The flag's value is therefore fixed for each listener rather
 * than read when the popup is dismissed.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
  private final View anchorView;
  private final boolean expanded;

  private PopupDismissListener(final View anchorView, final boolean expanded) {
    this.anchorView = anchorView;
    this.expanded = expanded;
  }

  public static PopupWindow.OnDismissListener create(final View anchorView,
      final boolean expanded) {
    return new PopupDismissListener(anchorView, expanded);
  }

  @Override
  public void onDismiss() {
    ChatListPresenter.setViewSelected(anchorView, expanded);
  }
}
