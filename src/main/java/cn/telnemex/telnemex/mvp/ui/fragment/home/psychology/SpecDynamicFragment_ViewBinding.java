/*
 * Binds SpecDynamicFragment's list, refresh layout, root view and login prompt to views found by
 * id, and routes clicks on the login button to onViewClicked. Every lookup is required, so a
 * missing or wrongly typed view fails at bind time. unbind clears the fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecDynamicFragment_ViewBinding implements Unbinder {
  private SpecDynamicFragment fragment;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  private View loginButton;

  @UiThread
  public SpecDynamicFragment_ViewBinding(final SpecDynamicFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mFragmentDynamicNearbyRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_nearby_recyclerview, "field 'mFragmentDynamicNearbyRecyclerview'", RecyclerView.class);
    fragment.mParentView = Utils.findRequiredView(source, R.id.frag_specialist_dynamic_root, "field 'mParentView'");
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mLoginView = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'mLoginView'", ViewGroup.class);
    loginButton = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one to
    // the fragment.
    loginButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecDynamicFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mFragmentDynamicNearbyRecyclerview = null;
    target.mParentView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoginView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
