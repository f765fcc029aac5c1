/*
 * Connects ModifyPwdActivity's three password fields and its confirm button to the layout and
 * routes button clicks to onViewClicked. The button view is kept in confirmView so unbind can
 * detach its listener. After unbind, all target fields are null, and a second call throws.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View confirmView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mActModifyPwdOldpwd = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_oldpwd, "field 'mActModifyPwdOldpwd'", DeletableEditText.class);
    target.mActModifyPwdNewpwd = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_newpwd, "field 'mActModifyPwdNewpwd'", DeletableEditText.class);
    target.mActModifyPwdNewpwdAgain = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_newpwd_again, "field 'mActModifyPwdNewpwdAgain'", DeletableEditText.class);
    // The button is found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActModifyPwdOldpwd = null;
    target.mActModifyPwdNewpwd = null;
    target.mActModifyPwdNewpwdAgain = null;
    target.mBtnConfirm = null;

    // Detaching the listener stops the view from keeping a reference to the finished activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
