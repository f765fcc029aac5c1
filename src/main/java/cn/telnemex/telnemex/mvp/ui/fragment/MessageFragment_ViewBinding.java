/*
 * Connects the message fragment to its inflated layout. The constructor finds each required view
 * by id, checks its type and stores it in the matching fragment field, then routes login button
 * clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.MySlidingTabLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View loginClickView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_message_main, "field 'mSlidingTabLayout'", MySlidingTabLayout.class);
    target.mFragmentRanklistViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_ranklist_viewpager, "field 'mFragmentRanklistViewpager'", ViewPager.class);
    target.mFragMessageLoginedLl = Utils.findRequiredViewAsType(source, R.id.frag_message_logined_ll, "field 'mFragMessageLoginedLl'", LinearLayout.class);
    // The button is fetched untyped first because the same view feeds both the mBtnLogin field and
    // the click listener. The description string goes into the exception message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start the
    // login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFragmentMessageUnloginRl = Utils.findRequiredViewAsType(source, R.id.fragment_message_unlogin_rl, "field 'mFragmentMessageUnloginRl'", ViewGroup.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'mLoginView'", ViewGroup.class);
    target.mParentView = Utils.findRequiredView(source, R.id.frag_message_root, "field 'mParentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mFragmentRanklistViewpager = null;
    target.mFragMessageLoginedLl = null;
    target.mBtnLogin = null;
    target.mFragmentMessageUnloginRl = null;
    target.mLoginView = null;
    target.mParentView = null;

    // Removing the listener drops the button's reference to the fragment held by the anonymous
    // class.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
