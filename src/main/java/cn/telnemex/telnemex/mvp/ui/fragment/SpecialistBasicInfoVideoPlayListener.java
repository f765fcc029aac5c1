/*
 * getInstance always returns the same stateless object, and each click is handed to the static
 * SpecialistBasicInfoFragment.onVideoPlay together with the clicked view.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class SpecialistBasicInfoVideoPlayListener implements View.OnClickListener {
  private static final SpecialistBasicInfoVideoPlayListener INSTANCE = new SpecialistBasicInfoVideoPlayListener();

  private SpecialistBasicInfoVideoPlayListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    SpecialistBasicInfoFragment.onVideoPlay(view);
  }
}
