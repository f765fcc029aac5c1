/*
 * Turns a View click into a call on AuthChooseDomainActivity: create wraps the given activity, and
 * each click hands the clicked view to its onFeedbackClick method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class AuthChooseDomainClickListener implements View.OnClickListener {
  private final AuthChooseDomainActivity activity;

  private AuthChooseDomainClickListener(AuthChooseDomainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AuthChooseDomainActivity activity) {
    return new AuthChooseDomainClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFeedbackClick(view);
  }
}
