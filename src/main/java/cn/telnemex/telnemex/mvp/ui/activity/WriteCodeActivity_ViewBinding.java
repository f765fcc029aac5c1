/*
 * Binds the phone text, code input and next button of the code-entry screen to its fields and
 * routes next-button clicks to onViewClicked. unbind clears the fields and the listener. unbind
 * may run only once; a second call throws because the activity reference is already null.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;

public class WriteCodeActivity_ViewBinding implements Unbinder {
  private WriteCodeActivity activity;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View nextBtnView;

  @UiThread
  public WriteCodeActivity_ViewBinding(final WriteCodeActivity activity, View source) {
    this.activity = activity;

    activity.mActPhoneTv = Utils.findRequiredViewAsType(source, R.id.act_phone_tv, "field 'mActPhoneTv'", TextView.class);
    activity.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", DeletableEditText.class);
    // The lookup throws if the layout has no view with this id, naming both the field and the
    // method that need it.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    activity.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextBtnView = view;
    // The debouncing listener lets through only the first of several rapid taps, so a burst of
    // presses sends one check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCodeActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mActPhoneTv = null;
    activity.mEtVerifyCode = null;
    activity.mBtnNext = null;

    // The listener is removed before the view reference is dropped, so a surviving button no
    // longer calls into the unbound activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
