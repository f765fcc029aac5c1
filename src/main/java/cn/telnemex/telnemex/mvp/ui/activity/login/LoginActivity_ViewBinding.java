/*
 * Connects LoginActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id and assigns it to the activity field. For each of
 * the six clickable views it also attaches a debouncing listener that forwards to onViewClicked,
 * and it keeps a reference to that view. unbind clears every field and listener, and it may run
 * only once per binding.
 */
package cn.telnemex.telnemex.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private LoginActivity target;

  /**
   * Saved copies of the clickable views; unbind nulls the activity's fields before detaching
   * listeners, so it needs these to reach the views.
   */
  private View viewBtnLogin;
  private View viewRegist;
  private View viewForgetPassword;
  private View viewSvRootview;
  private View viewLoginWechat;
  private View viewLoginQq;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text only names the field in that message.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", DeletableEditText.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", DeletableEditText.class);
    // Clickable views are found once, cast for the field, and the same view instance receives the
    // listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap on login does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'mRegist' and method 'onViewClicked'");
    target.mRegist = Utils.castView(view, R.id.regist, "field 'mRegist'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onViewClicked'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_rootview, "field 'mSvRootview' and method 'onViewClicked'");
    target.mSvRootview = Utils.castView(view, R.id.sv_rootview, "field 'mSvRootview'", ScrollView.class);
    viewSvRootview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
    target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", ImageView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
    target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement view gets no listener here; its link clicks come from the spans set up in
    // setupUserAgreement.
    target.mLoginUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_user_agreement, "field 'mLoginUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in LoginActivity is null, so activity code must not touch them
    // once unbind has run.
    target.mEtUsername = null;
    target.mEtPsw = null;
    target.mBtnLogin = null;
    target.mRegist = null;
    target.mForgetPassword = null;
    target.mSvRootview = null;
    target.mLoginWechat = null;
    target.mLoginQq = null;
    target.mLoginUserAgreement = null;

    // Each listener is removed so the views no longer hold anonymous listeners that reference the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewSvRootview.setOnClickListener(null);
    viewSvRootview = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
  }
}
