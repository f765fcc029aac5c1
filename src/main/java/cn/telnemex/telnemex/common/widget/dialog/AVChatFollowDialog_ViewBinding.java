/*
 * Binds AVChatFollowDialog's fields to views found under a source view and routes report and close
 * taps to its onViewClicked. The constructor throws, naming the field, if a required id is missing
 * or has the wrong type. unbind clears every field and both click listeners, and may run only
 * once.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SimpleFollowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AVChatFollowDialog_ViewBinding implements Unbinder {
  private AVChatFollowDialog target;

  /**
   * Kept so unbind can detach the click listeners set below.
   */
  private View reportClickView;
  private View closeClickView;

  @UiThread
  public AVChatFollowDialog_ViewBinding(final AVChatFollowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_avchat_follow_report, "field 'mDialogAvchatFollowReport' and method 'onViewClicked'");
    target.mDialogAvchatFollowReport = Utils.castView(view, R.id.dialog_avchat_follow_report, "field 'mDialogAvchatFollowReport'", TextView.class);
    reportClickView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_avchat_follow_close, "field 'mDialogAvchatFollowClose' and method 'onViewClicked'");
    target.mDialogAvchatFollowClose = Utils.castView(view, R.id.dialog_avchat_follow_close, "field 'mDialogAvchatFollowClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; a missing id or a view of another class throws
    // IllegalStateException here.
    target.mDialogAvchatFollowIcon = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_icon, "field 'mDialogAvchatFollowIcon'", CircleImageView.class);
    target.mDialogAvchatFollowNickname = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_nickname, "field 'mDialogAvchatFollowNickname'", TextView.class);
    target.mDialogAvchatFollowGoodaera = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_goodaera, "field 'mDialogAvchatFollowGoodaera'", TextView.class);
    target.mDialogAvchatFollowBtn = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_btn, "field 'mDialogAvchatFollowBtn'", SimpleFollowView.class);
    target.mJmuiVoiceContainer = Utils.findRequiredViewAsType(source, R.id.jmui_voice_container, "field 'mJmuiVoiceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVChatFollowDialog target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogAvchatFollowReport = null;
    target.mDialogAvchatFollowClose = null;
    target.mDialogAvchatFollowIcon = null;
    target.mDialogAvchatFollowNickname = null;
    target.mDialogAvchatFollowGoodaera = null;
    target.mDialogAvchatFollowBtn = null;
    target.mJmuiVoiceContainer = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // dialog.
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
