/*
 * Wires EvaluateDetailActivity's annotated fields to the views under a given root, and routes
 * clicks on the confirm view to onViewClicked. unbind undoes all of this. The constructor needs
 * every looked-up view to be present in the root, and unbind may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private EvaluateDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View confirmView;

  @UiThread
  public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mActEvaluateDetailIcon = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_icon, "field 'mActEvaluateDetailIcon'", SpecImageView.class);
    target.mActEvaluateDetailName = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_name, "field 'mActEvaluateDetailName'", TextView.class);
    target.mActEvaluateDetailContent = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_content, "field 'mActEvaluateDetailContent'", TextView.class);
    target.mActEvaluateDetailReply = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_reply, "field 'mActEvaluateDetailReply'", TextView.class);
    target.misAnonymity = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_isanonymity, "field 'misAnonymity'", TextView.class);
    target.mEvaluateTypeDes = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_des, "field 'mEvaluateTypeDes'", TextView.class);
    target.mActEvaluateDetailEt = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_et, "field 'mActEvaluateDetailEt'", EditText.class);
    // The confirm view is looked up untyped first, so the same View can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.act_evaluate_detail_confirm, "field 'mActEvaluateDetailConfirm' and method 'onViewClicked'");
    target.mActEvaluateDetailConfirm = Utils.castView(view, R.id.act_evaluate_detail_confirm, "field 'mActEvaluateDetailConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so rapid repeat taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mActEvaluateDetailReplyTitle = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_reply_title, "field 'mActEvaluateDetailReplyTitle'", TextView.class);
    target.mActEvaluateDetailReplyLl = Utils.findRequiredViewAsType(source, R.id.act_evaluate_detail_reply_ll, "field 'mActEvaluateDetailReplyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views once they are unbound.
    target.mActEvaluateDetailIcon = null;
    target.mActEvaluateDetailName = null;
    target.mActEvaluateDetailContent = null;
    target.mActEvaluateDetailReply = null;
    target.misAnonymity = null;
    target.mEvaluateTypeDes = null;
    target.mActEvaluateDetailEt = null;
    target.mActEvaluateDetailConfirm = null;
    target.mActEvaluateDetailReplyTitle = null;
    target.mActEvaluateDetailReplyLl = null;

    // Removing the listener means the view no longer holds the anonymous listener, which
    // references target.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
