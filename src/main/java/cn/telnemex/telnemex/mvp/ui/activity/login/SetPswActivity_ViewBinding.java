/*
 * Binds SetPswActivity's seven annotated views to the inflated layout and wires the confirm button
 * and the agreement text to onViewClicked through debouncing listeners. Those two views are also
 * saved in fields. unbind nulls the activity fields, detaches both listeners using the saved
 * views, and throws if called a second time.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  /**
   * Saved so unbind can still reach these views after the activity fields are nulled.
   */
  private View viewBtnRegisterConfirm;
  private View viewRegisterUserAgreement;

  @UiThread
  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or has the wrong view type;
    // the quoted field name appears only in that message.
    target.mLoginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'mLoginAccountTv'", TextView.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", DeletableEditText.class);
    target.mLoginPswTv = Utils.findRequiredViewAsType(source, R.id.login_psw_tv, "field 'mLoginPswTv'", TextView.class);
    target.mEtConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'mEtConfirmPsw'", DeletableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_confirm, "field 'mBtnRegisterConfirm' and method 'onViewClicked'");
    target.mBtnRegisterConfirm = Utils.castView(view, R.id.btn_register_confirm, "field 'mBtnRegisterConfirm'", Button.class);
    viewBtnRegisterConfirm = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user_agreement, "field 'mRegisterUserAgreement' and method 'onViewClicked'");
    target.mRegisterUserAgreement = Utils.castView(view, R.id.register_user_agreement, "field 'mRegisterUserAgreement'", TextView.class);
    viewRegisterUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound as a field only and gets no click handler.
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginAccountTv = null;
    target.mEtPsw = null;
    target.mLoginPswTv = null;
    target.mEtConfirmPsw = null;
    target.mBtnRegisterConfirm = null;
    target.mRegisterUserAgreement = null;
    target.mActivityRegister = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // already set to null above.
    viewBtnRegisterConfirm.setOnClickListener(null);
    viewBtnRegisterConfirm = null;
    viewRegisterUserAgreement.setOnClickListener(null);
    viewRegisterUserAgreement = null;
  }
}
