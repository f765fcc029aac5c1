/*
 * Connects the real-name verification screen's views to fields of a RealNameAuthActivity and sends
 * clicks on five of them to its onViewClicked. The constructor looks up each view in source by id,
 * stores it in the matching target field, and adds a debounced click listener to the clickable
 * ones. It also keeps its own reference to each of those five views, so unbind can remove their
 * listeners. unbind clears every target field and may run only once per instance.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have already been cleared.
   */
  private RealNameAuthActivity target;

  /**
   * This and the next four fields keep the clickable views apart from the target, so unbind can
   * still reach them after the target's fields are nulled.
   */
  private View viewNextBtn;

  private View viewIdcardFrontRl;

  private View viewIdcardBackRl;

  private View viewIdcardFrontClear;

  private View viewIdcardBackClear;

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and uses
    // the quoted text to name the field in the error.
    target.mEtRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'mEtRealname'", EditText.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", DeletableEditText.class);
    // The view is found and cast in two steps because the same view also gets a listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.act_auth_next_btn, "field 'mActAuthNextBtn' and method 'onViewClicked'");
    target.mActAuthNextBtn = Utils.castView(view, R.id.act_auth_next_btn, "field 'mActAuthNextBtn'", TextView.class);
    viewNextBtn = view;
    // All five listeners call the same onViewClicked, so the activity has to tell the source apart
    // by the id of v. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActAuthAgreement = Utils.findRequiredViewAsType(source, R.id.act_auth_agreement, "field 'mActAuthAgreement'", TextView.class);
    target.mActRealNameIdcardFrontIv = Utils.findRequiredViewAsType(source, R.id.act_real_name_idcard_front_iv, "field 'mActRealNameIdcardFrontIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_real_name_idcard_front_rl, "field 'mActRealNameIdcardFrontRl' and method 'onViewClicked'");
    target.mActRealNameIdcardFrontRl = Utils.castView(view, R.id.act_real_name_idcard_front_rl, "field 'mActRealNameIdcardFrontRl'", RelativeLayout.class);
    viewIdcardFrontRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActRealNameIdcardBackIv = Utils.findRequiredViewAsType(source, R.id.act_real_name_idcard_back_iv, "field 'mActRealNameIdcardBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_real_name_idcard_back_rl, "field 'mActRealNameIdcardBackRl' and method 'onViewClicked'");
    target.mActRealNameIdcardBackRl = Utils.castView(view, R.id.act_real_name_idcard_back_rl, "field 'mActRealNameIdcardBackRl'", RelativeLayout.class);
    viewIdcardBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_real_name_idcard_front_clear, "field 'mActRealNameIdcardFrontClear' and method 'onViewClicked'");
    target.mActRealNameIdcardFrontClear = Utils.castView(view, R.id.act_real_name_idcard_front_clear, "field 'mActRealNameIdcardFrontClear'", ImageView.class);
    viewIdcardFrontClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_real_name_idcard_back_clear, "field 'mActRealNameIdcardBackClear' and method 'onViewClicked'");
    target.mActRealNameIdcardBackClear = Utils.castView(view, R.id.act_real_name_idcard_back_clear, "field 'mActRealNameIdcardBackClear'", ImageView.class);
    viewIdcardBackClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The parent layout is bound as a field only and gets no click listener.
    target.mActRealNameAuthParent = Utils.findRequiredViewAsType(source, R.id.act_real_name_auth_parent, "field 'mActRealNameAuthParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance's reference is cleared first, so any later call fails the check above even
    // though the local copy is still used below.
    this.target = null;

    target.mEtRealname = null;
    target.mEtIdNumber = null;
    target.mActAuthNextBtn = null;
    target.mActAuthAgreement = null;
    target.mActRealNameIdcardFrontIv = null;
    target.mActRealNameIdcardFrontRl = null;
    target.mActRealNameIdcardBackIv = null;
    target.mActRealNameIdcardBackRl = null;
    target.mActRealNameIdcardFrontClear = null;
    target.mActRealNameIdcardBackClear = null;
    target.mActRealNameAuthParent = null;

    // Each listener is removed because the anonymous listener captures target, and would otherwise
    // keep the activity reachable from the view.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
    viewIdcardFrontRl.setOnClickListener(null);
    viewIdcardFrontRl = null;
    viewIdcardBackRl.setOnClickListener(null);
    viewIdcardBackRl = null;
    viewIdcardFrontClear.setOnClickListener(null);
    viewIdcardFrontClear = null;
    viewIdcardBackClear.setOnClickListener(null);
    viewIdcardBackClear = null;
  }
}
