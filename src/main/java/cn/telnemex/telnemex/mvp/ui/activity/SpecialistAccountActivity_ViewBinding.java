/*
 * Binds SpecialistAccountActivity's views. The constructor finds the auth button and the agreement
 * text in the given root, stores them in the activity's fields, and routes button clicks to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching the click listener.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecialistAccountActivity_ViewBinding implements Unbinder {
  private SpecialistAccountActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's own field has
   * been cleared.
   */
  private View authBtnView;

  @UiThread
  public SpecialistAccountActivity_ViewBinding(final SpecialistAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.act_specialist_account_auth_btn, "field 'mActSpecialistAccountAuthBtn' and method 'onViewClicked'");
    target.mActSpecialistAccountAuthBtn = Utils.castView(view, R.id.act_specialist_account_auth_btn, "field 'mActSpecialistAccountAuthBtn'", TextView.class);
    authBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mActSpecialistAccountAuthAgreementTv = Utils.findRequiredViewAsType(source, R.id.act_specialist_account_auth_agreement_tv, "field 'mActSpecialistAccountAuthAgreementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistAccountActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActSpecialistAccountAuthBtn = null;
    target.mActSpecialistAccountAuthAgreementTv = null;

    authBtnView.setOnClickListener(null);
    authBtnView = null;
  }
}
