/*
 * Looks up AVChatPrivacyDialog's switch, row and text views under a source view and assigns them
 * to its fields, throwing with the field name if an id is missing or of another type. No click
 * listeners are set here; unbind nulls the four fields once and throws on a second call.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class AVChatPrivacyDialog_ViewBinding implements Unbinder {
  private AVChatPrivacyDialog target;

  @UiThread
  public AVChatPrivacyDialog_ViewBinding(AVChatPrivacyDialog target, View source) {
    this.target = target;

    target.mDialogChangeVoiceCb = Utils.findRequiredViewAsType(source, R.id.dialog_change_voice_cb, "field 'mDialogChangeVoiceCb'", Switch.class);
    target.mDialogCloseCameraCb = Utils.findRequiredViewAsType(source, R.id.dialog_close_camera_cb, "field 'mDialogCloseCameraCb'", Switch.class);
    target.mDialogAvchatPrivacyClosecamLl = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_privacy_closecam_ll, "field 'mDialogAvchatPrivacyClosecamLl'", LinearLayout.class);
    target.mDialogPriceTv = Utils.findRequiredViewAsType(source, R.id.dialog_price_tv, "field 'mDialogPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVChatPrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogChangeVoiceCb = null;
    target.mDialogCloseCameraCb = null;
    target.mDialogAvchatPrivacyClosecamLl = null;
    target.mDialogPriceTv = null;
  }
}
