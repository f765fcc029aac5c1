/*
 * Binds thirteen fields of AccountSafeActivity to views found in the given source view tree, and
 * sends clicks on four of them (the password, email, protection and telephone row layouts) to the
 * activity's single onViewClicked handler. The constructor fills the fields and attaches the click
 * listeners. unbind then nulls those fields, detaches the listeners and marks the binding as used.
 * It can run only once per instance; a second call throws.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

/**
 * Acts as the Butter Knife Unbinder for one AccountSafeActivity; the activity keeps it and calls
 * unbind when its views go away.
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  private AccountSafeActivity target;

  /**
   * The four clickable row views are kept here, apart from the activity's fields, so unbind can
   * still detach their listeners after it has nulled the activity's fields.
   */
  private View viewAccountEmail;

  private View viewAccountPwd;

  private View viewAccountProtect;

  private View viewAccountTel;

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from source or has
    // another type, so a layout change shows up when the screen opens.
    target.mTexUpdataPwd = Utils.findRequiredViewAsType(source, R.id.tex_updata_pwd, "field 'mTexUpdataPwd'", TextView.class);
    target.mRbtnMine = Utils.findRequiredViewAsType(source, R.id.rbtn_mine, "field 'mRbtnMine'", ImageView.class);
    // mImgMineTip is bound as a TextView, so the field in the activity must be declared with a
    // type that can hold one.
    target.mImgMineTip = Utils.findRequiredViewAsType(source, R.id.img_mine_tip, "field 'mImgMineTip'", TextView.class);
    // The description names both the field and the method, so a missing view is reported for both
    // uses at once.
    view = Utils.findRequiredView(source, R.id.rlayout_account_pwd, "field 'mRlayoutAccountPwd' and method 'onViewClicked'");
    // The view is found once and then cast, so the same object serves as both the typed field and
    // the click source.
    target.mRlayoutAccountPwd = Utils.castView(view, R.id.rlayout_account_pwd, "field 'mRlayoutAccountPwd'", RelativeLayout.class);
    viewAccountPwd = view;
    // Clicks go through a debouncing listener, so a quick repeat tap is dropped rather than
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows call the same handler with the clicked view, so the activity must tell
        // them apart from that argument.
        target.onViewClicked(clicked);
      }
    });
    target.mImgAccountBacsk = Utils.findRequiredViewAsType(source, R.id.img_account_bacsk, "field 'mImgAccountBacsk'", ImageView.class);
    target.mTxtAccountEmail = Utils.findRequiredViewAsType(source, R.id.txt_account_email, "field 'mTxtAccountEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_account_email, "field 'mRlayoutAccountEmail' and method 'onViewClicked'");
    target.mRlayoutAccountEmail = Utils.castView(view, R.id.rlayout_account_email, "field 'mRlayoutAccountEmail'", RelativeLayout.class);
    viewAccountEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImgAccountBack = Utils.findRequiredViewAsType(source, R.id.img_account_back, "field 'mImgAccountBack'", ImageView.class);
    target.mTxtAccountPro = Utils.findRequiredViewAsType(source, R.id.txt_account_pro, "field 'mTxtAccountPro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_account_protect, "field 'mRlayoutAccountProtect' and method 'onViewClicked'");
    target.mRlayoutAccountProtect = Utils.castView(view, R.id.rlayout_account_protect, "field 'mRlayoutAccountProtect'", RelativeLayout.class);
    viewAccountProtect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImgAccountBack1 = Utils.findRequiredViewAsType(source, R.id.img_account_back1, "field 'mImgAccountBack1'", ImageView.class);
    target.mTxtAccountTel = Utils.findRequiredViewAsType(source, R.id.txt_account_tel, "field 'mTxtAccountTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_account_tel, "field 'mRlayoutAccountTel' and method 'onViewClicked'");
    target.mRlayoutAccountTel = Utils.castView(view, R.id.rlayout_account_tel, "field 'mRlayoutAccountTel'", RelativeLayout.class);
    viewAccountTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails fast instead of calling into
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.mTexUpdataPwd = null;
    target.mRbtnMine = null;
    target.mImgMineTip = null;
    target.mRlayoutAccountPwd = null;
    target.mImgAccountBacsk = null;
    target.mTxtAccountEmail = null;
    target.mRlayoutAccountEmail = null;
    target.mImgAccountBack = null;
    target.mTxtAccountPro = null;
    target.mRlayoutAccountProtect = null;
    target.mImgAccountBack1 = null;
    target.mTxtAccountTel = null;
    target.mRlayoutAccountTel = null;

    // Removing each listener drops the anonymous listener's hold on the activity; then the view
    // reference is dropped too.
    viewAccountPwd.setOnClickListener(null);
    viewAccountPwd = null;
    viewAccountEmail.setOnClickListener(null);
    viewAccountEmail = null;
    viewAccountProtect.setOnClickListener(null);
    viewAccountProtect = null;
    viewAccountTel.setOnClickListener(null);
    viewAccountTel = null;
  }
}
