/*
 * Turns a View click into a call on SpecHomePageActivity: create wraps the activity, and each
 * click hands the clicked view to its onConfirmBlock method.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class SpecHomePageConfirmBlockListener implements View.OnClickListener {
  private final SpecHomePageActivity activity;

  private SpecHomePageConfirmBlockListener(SpecHomePageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpecHomePageActivity activity) {
    return new SpecHomePageConfirmBlockListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmBlock(view);
  }
}
