/*
 * Adapts the side bar to the contact list: each letter reported to onLetterChanged is passed,
 * unchanged, to scrollToLetter on the fragment given to create.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import cn.telnemex.telnemex.common.widget.SideBar;

final class ContactRelationSideBarListener implements SideBar.LetterChangeListener {
  private final ContactRelationFragment fragment;

  private ContactRelationSideBarListener(ContactRelationFragment fragment) {
    this.fragment = fragment;
  }

  public static SideBar.LetterChangeListener create(ContactRelationFragment fragment) {
    return new ContactRelationSideBarListener(fragment);
  }

  @Override
  public void onLetterChanged(String letter) {
    fragment.scrollToLetter(letter);
  }
}
