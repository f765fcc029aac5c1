/*
 * Connects the 24 annotated fields of AVChatOverActivity to views in its layout and sends clicks
 * on four of them to onViewClicked. The constructor looks up each id in source, checks the view's
 * type and assigns it to the target's field, failing when a required view is absent. It also keeps
 * the four clickable views in this class's fields. unbind undoes all of this: it drops the target,
 * clears every field, detaches the click listeners, and may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AVChatOverActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind depends on this.
   */
  private AVChatOverActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View exitView;

  private View feedbackView;

  private View consultSubmitView;

  private View telnemexSubmitView;

  @UiThread
  public AVChatOverActivity_ViewBinding(final AVChatOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.act_avchat_over_exit, "field 'mActAvchatOverExit' and method 'onViewClicked'");
    // castView checks the found view against the declared class before the assignment.
    target.mActAvchatOverExit = Utils.castView(view, R.id.act_avchat_over_exit, "field 'mActAvchatOverExit'", ImageView.class);
    exitView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. A click that
    // arrives before the main thread runs the re-enable step posted by an earlier click is
    // dropped, so rapid taps don't trigger two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_avchat_over_feedback, "field 'mActAvchatOverFeedback' and method 'onViewClicked'");
    target.mActAvchatOverFeedback = Utils.castView(view, R.id.act_avchat_over_feedback, "field 'mActAvchatOverFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are found and type-checked in a single call.
    target.mLayoutAvchatOverConsult = Utils.findRequiredViewAsType(source, R.id.layout_avchat_over_consult, "field 'mLayoutAvchatOverConsult'", LinearLayout.class);
    target.mLayoutAvchatOverSpec = Utils.findRequiredViewAsType(source, R.id.layout_avchat_over_spec, "field 'mLayoutAvchatOverSpec'", LinearLayout.class);
    target.mConsultServeTime = Utils.findRequiredViewAsType(source, R.id.consult_serve_time, "field 'mConsultServeTime'", TextView.class);
    target.mConsultServeConsume = Utils.findRequiredViewAsType(source, R.id.consult_serve_consume, "field 'mConsultServeConsume'", TextView.class);
    target.mConsultName = Utils.findRequiredViewAsType(source, R.id.consult_name, "field 'mConsultName'", TextView.class);
    target.mConsultIcon = Utils.findRequiredViewAsType(source, R.id.consult_icon, "field 'mConsultIcon'", CircleImageView.class);
    target.mDialogChangeVoiceCb = Utils.findRequiredViewAsType(source, R.id.dialog_change_voice_cb, "field 'mDialogChangeVoiceCb'", CheckBox.class);
    target.mTelnemexServeTime = Utils.findRequiredViewAsType(source, R.id.telnemex_serve_time, "field 'mTelnemexServeTime'", TextView.class);
    target.mTelnemexServeIncome = Utils.findRequiredViewAsType(source, R.id.telnemex_serve_income, "field 'mTelnemexServeIncome'", TextView.class);
    target.mTelnemexServeFee = Utils.findRequiredViewAsType(source, R.id.telnemex_serve_fee, "field 'mTelnemexServeFee'", TextView.class);
    target.mTelnemexServeFinalIncome = Utils.findRequiredViewAsType(source, R.id.telnemex_serve_final_income, "field 'mTelnemexServeFinalIncome'", TextView.class);
    target.mTelnemexIcon = Utils.findRequiredViewAsType(source, R.id.telnemex_icon, "field 'mTelnemexIcon'", CircleImageView.class);
    target.mTelnemexName = Utils.findRequiredViewAsType(source, R.id.telnemex_name, "field 'mTelnemexName'", TextView.class);
    target.mSpecRating = Utils.findRequiredViewAsType(source, R.id.act_avchatover_spec_rating, "field 'mSpecRating'", RatingBar.class);
    target.mConsultRating = Utils.findRequiredViewAsType(source, R.id.act_avchatover_consult_rating, "field 'mConsultRating'", RatingBar.class);
    // Both submit buttons get the same kind of listener, so their clicks land in onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.consult_submit_btn, "field 'mConsultSubmitBtn' and method 'onViewClicked'");
    target.mConsultSubmitBtn = Utils.castView(view, R.id.consult_submit_btn, "field 'mConsultSubmitBtn'", TextView.class);
    consultSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.telnemex_submit_btn, "field 'mTelnemexSubmitBtn' and method 'onViewClicked'");
    target.mTelnemexSubmitBtn = Utils.castView(view, R.id.telnemex_submit_btn, "field 'mTelnemexSubmitBtn'", TextView.class);
    telnemexSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActAvchatoverCunsultEt = Utils.findRequiredViewAsType(source, R.id.act_avchatover_cunsult_et, "field 'mActAvchatoverCunsultEt'", EditText.class);
    target.mActAvchatoverSpecEt = Utils.findRequiredViewAsType(source, R.id.act_avchatover_spec_et, "field 'mActAvchatoverSpecEt'", EditText.class);
    target.mActAvchatoverConsultRatingText = Utils.findRequiredViewAsType(source, R.id.act_avchatover_consult_ratingText, "field 'mActAvchatoverConsultRatingText'", TextView.class);
    target.mActAvchatoverSpecRatingText = Utils.findRequiredViewAsType(source, R.id.act_avchatover_spec_ratingText, "field 'mActAvchatoverSpecRatingText'", TextView.class);
    target.mActAvchatOverError = Utils.findRequiredViewAsType(source, R.id.act_avchat_over_error, "field 'mActAvchatOverError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is nulled, so a second unbind fails at once with
    // IllegalStateException instead of clearing twice.
    AVChatOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity holds no view references after unbinding.
    target.mActAvchatOverExit = null;
    target.mActAvchatOverFeedback = null;
    target.mLayoutAvchatOverConsult = null;
    target.mLayoutAvchatOverSpec = null;
    target.mConsultServeTime = null;
    target.mConsultServeConsume = null;
    target.mConsultName = null;
    target.mConsultIcon = null;
    target.mDialogChangeVoiceCb = null;
    target.mTelnemexServeTime = null;
    target.mTelnemexServeIncome = null;
    target.mTelnemexServeFee = null;
    target.mTelnemexServeFinalIncome = null;
    target.mTelnemexIcon = null;
    target.mTelnemexName = null;
    target.mSpecRating = null;
    target.mConsultRating = null;
    target.mConsultSubmitBtn = null;
    target.mTelnemexSubmitBtn = null;
    target.mActAvchatoverCunsultEt = null;
    target.mActAvchatoverSpecEt = null;
    target.mActAvchatoverConsultRatingText = null;
    target.mActAvchatoverSpecRatingText = null;
    target.mActAvchatOverError = null;

    // The listeners are removed through the stored views because the target's own references are
    // already null at this point.
    exitView.setOnClickListener(null);
    exitView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    consultSubmitView.setOnClickListener(null);
    consultSubmitView = null;
    telnemexSubmitView.setOnClickListener(null);
    telnemexSubmitView = null;
  }
}
