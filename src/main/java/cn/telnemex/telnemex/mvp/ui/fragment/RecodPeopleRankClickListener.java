/*
 * Sends each click to onFilterClick on the RecodPeopleRankFragment passed to create, handing over
 * the clicked view so the fragment sees which view fired.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class RecodPeopleRankClickListener implements View.OnClickListener {
  private final RecodPeopleRankFragment fragment;

  private RecodPeopleRankClickListener(RecodPeopleRankFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RecodPeopleRankFragment fragment) {
    return new RecodPeopleRankClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFilterClick(view);
  }
}
