/*
 * Ties one SpecialistCommentFragment to a click listener through create; every click then calls
 * that fragment's onGiftLookAllClick with the view that was clicked.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.view.View;

final class SpecialistCommentClickListener implements View.OnClickListener {
  private final SpecialistCommentFragment fragment;

  private SpecialistCommentClickListener(SpecialistCommentFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SpecialistCommentFragment fragment) {
    return new SpecialistCommentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onGiftLookAllClick(view);
  }
}
