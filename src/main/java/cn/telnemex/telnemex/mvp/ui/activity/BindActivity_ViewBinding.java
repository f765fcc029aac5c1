/*
 * Binds the phone-number label and the two buttons of BindActivity by id. Clicks on both buttons
 * go to onViewClicked through debouncing listeners that ignore a repeat click coming right after
 * the first. unbind clears the fields, detaches both listeners, and throws if called a second
 * time.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View viewInvFriends;

  private View viewChangePhone;

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // The label is bound without a click listener, so only the two buttons are kept for unbind.
    target.mTvPhoneNumb = Utils.findRequiredViewAsType(source, R.id.tv_phone_numb, "field 'mTvPhoneNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_inv_friends, "field 'mBtnInvFriends' and method 'onViewClicked'");
    target.mBtnInvFriends = Utils.castView(view, R.id.btn_inv_friends, "field 'mBtnInvFriends'", Button.class);
    viewInvFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'mBtnChangePhone' and method 'onViewClicked'");
    target.mBtnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'mBtnChangePhone'", Button.class);
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumb = null;
    target.mBtnInvFriends = null;
    target.mBtnChangePhone = null;

    // Listeners are detached through the kept views, since the activity fields were set to null
    // just above.
    viewInvFriends.setOnClickListener(null);
    viewInvFriends = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
