/*
 * Binds AppUpgradeDialog's content text and both buttons from source, and sends taps on either
 * button to onViewClicked. unbind clears those three fields and removes the two click listeners.
 * It throws if it is called again.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class AppUpgradeDialog_ViewBinding implements Unbinder {
  private AppUpgradeDialog target;

  private View viewConfirmBtn;

  private View viewCancelBtn;

  @UiThread
  public AppUpgradeDialog_ViewBinding(AppUpgradeDialog target, View source) {
    this.target = target;

    View view;
    // The content view only displays text, so it is found and cast in one step and gets no
    // listener.
    target.mDialogAppUpgradeContent = Utils.findRequiredViewAsType(source, R.id.dialog_app_upgrade_content, "field 'mDialogAppUpgradeContent'", TextView.class);
    // Throws if this id is missing from the layout. The view is kept in viewConfirmBtn so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.dialog_app_upgrade_confirm_btn, "field 'mDialogAppUpgradeConfirmBtn' and method 'onViewClicked'");
    target.mDialogAppUpgradeConfirmBtn = Utils.castView(view, R.id.dialog_app_upgrade_confirm_btn, "field 'mDialogAppUpgradeConfirmBtn'", TextView.class);
    viewConfirmBtn = view;
    // A debouncing wrapper ensures a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_app_upgrade_cancel_btn, "field 'mDialogAppUpgradeCancelBtn' and method 'onViewClicked'");
    target.mDialogAppUpgradeCancelBtn = Utils.castView(view, R.id.dialog_app_upgrade_cancel_btn, "field 'mDialogAppUpgradeCancelBtn'", TextView.class);
    viewCancelBtn = view;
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
    AppUpgradeDialog target = this.target;
    // Nulling target first means a repeated unbind fails immediately instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogAppUpgradeContent = null;
    target.mDialogAppUpgradeConfirmBtn = null;
    target.mDialogAppUpgradeCancelBtn = null;

    // Listeners come off through the kept view references, since the dialog's own fields are
    // already null at this point.
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
