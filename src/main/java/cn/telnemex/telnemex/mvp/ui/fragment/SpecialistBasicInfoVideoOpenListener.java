/*
 * One shared, stateless instance, returned by getInstance, sends each click to the static
 * SpecialistBasicInfoFragment.onVideoOpen with the clicked view; it holds no fragment reference.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class SpecialistBasicInfoVideoOpenListener implements View.OnClickListener {
  private static final SpecialistBasicInfoVideoOpenListener INSTANCE = new SpecialistBasicInfoVideoOpenListener();

  private SpecialistBasicInfoVideoOpenListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    SpecialistBasicInfoFragment.onVideoOpen(view);
  }
}
