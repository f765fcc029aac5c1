/*
 * Binds the verify-code screen's views into the activity's fields and routes taps on the resend
 * text and the next button to onViewClicked. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time with the quoted field name. The two clickable views are kept here
 * so unbind can detach their listeners after clearing the activity's fields.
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

public class GetVerifyCodeActivity_ViewBinding implements Unbinder {
  private GetVerifyCodeActivity target;

  private View getCodeView;

  private View nextButtonView;

  @UiThread
  public GetVerifyCodeActivity_ViewBinding(final GetVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'mLoginAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvVerifyDes = Utils.findRequiredViewAsType(source, R.id.tv_verify_des, "field 'mTvVerifyDes'", TextView.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCode'", DeletableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_verifycode_next, "field 'mBtnRegisterVerifycodeNext' and method 'onViewClicked'");
    target.mBtnRegisterVerifycodeNext = Utils.castView(view, R.id.btn_register_verifycode_next, "field 'mBtnRegisterVerifycodeNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRegisterUserAgreement = Utils.findRequiredViewAsType(source, R.id.register_user_agreement, "field 'mRegisterUserAgreement'", TextView.class);
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVerifyCodeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginAccountTv = null;
    target.mTvGetCode = null;
    target.mTvVerifyDes = null;
    target.mVerifyCode = null;
    target.mBtnRegisterVerifycodeNext = null;
    target.mRegisterUserAgreement = null;
    target.mActivityRegister = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
