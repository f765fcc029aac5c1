/*
 * Binds AVChatSpecInfoDialog's nine view fields from source and sends taps on the report and close
 * views to onViewClicked. Those two clickable views are also kept in private fields. That lets
 * unbind remove their listeners after it clears every bound field on the dialog. unbind throws if
 * it is called a second time.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SimpleFollowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AVChatSpecInfoDialog_ViewBinding implements Unbinder {
  private AVChatSpecInfoDialog target;

  private View viewFollowReport;

  private View viewFollowClose;

  @UiThread
  public AVChatSpecInfoDialog_ViewBinding(AVChatSpecInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.dialog_avchat_follow_report, "field 'mDialogAvchatFollowReport' and method 'onViewClicked'");
    target.mDialogAvchatFollowReport = Utils.castView(view, R.id.dialog_avchat_follow_report, "field 'mDialogAvchatFollowReport'", TextView.class);
    viewFollowReport = view;
    // Taps pass through a debouncing listener, so a repeat tap arriving before the first is
    // released is dropped rather than running onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_avchat_follow_close, "field 'mDialogAvchatFollowClose' and method 'onViewClicked'");
    target.mDialogAvchatFollowClose = Utils.castView(view, R.id.dialog_avchat_follow_close, "field 'mDialogAvchatFollowClose'", ImageView.class);
    viewFollowClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other seven views get no listener, so each is found and cast in one step. A missing id,
    // or a view of a different class, fails here at construction rather than later in initData.
    target.mDialogAvchatFollowIcon = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_icon, "field 'mDialogAvchatFollowIcon'", CircleImageView.class);
    target.mDialogAvchatFollowNickname = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_nickname, "field 'mDialogAvchatFollowNickname'", TextView.class);
    target.mTextSpecialistGrade = Utils.findRequiredViewAsType(source, R.id.text_specialist_grade, "field 'mTextSpecialistGrade'", TextView.class);
    target.mDialogAvchatFollowRating = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_rating, "field 'mDialogAvchatFollowRating'", RatingBar.class);
    target.mDialogAvchatFollowGoodaera = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_goodaera, "field 'mDialogAvchatFollowGoodaera'", TextView.class);
    target.mDialogAvchatFollowBtn = Utils.findRequiredViewAsType(source, R.id.dialog_avchat_follow_btn, "field 'mDialogAvchatFollowBtn'", SimpleFollowView.class);
    target.mJmuiVoiceContainer = Utils.findRequiredViewAsType(source, R.id.jmui_voice_container, "field 'mJmuiVoiceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVChatSpecInfoDialog target = this.target;
    // Clearing target first turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogAvchatFollowReport = null;
    target.mDialogAvchatFollowClose = null;
    target.mDialogAvchatFollowIcon = null;
    target.mDialogAvchatFollowNickname = null;
    target.mTextSpecialistGrade = null;
    target.mDialogAvchatFollowRating = null;
    target.mDialogAvchatFollowGoodaera = null;
    target.mDialogAvchatFollowBtn = null;
    target.mJmuiVoiceContainer = null;

    // Listeners are removed through the privately kept views, because the dialog's matching fields
    // were nulled just above.
    viewFollowReport.setOnClickListener(null);
    viewFollowReport = null;
    viewFollowClose.setOnClickListener(null);
    viewFollowClose = null;
  }
}
