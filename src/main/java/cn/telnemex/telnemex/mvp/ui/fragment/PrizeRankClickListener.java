/*
 * Sends each click on a view that uses this listener to onFilterClick on the PrizeRankFragment
 * given to create, along with the clicked view.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class PrizeRankClickListener implements View.OnClickListener {
  private final PrizeRankFragment fragment;

  private PrizeRankClickListener(PrizeRankFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PrizeRankFragment fragment) {
    return new PrizeRankClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFilterClick(view);
  }
}
