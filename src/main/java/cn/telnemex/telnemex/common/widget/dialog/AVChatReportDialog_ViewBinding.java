/*
 * Wires AVChatReportDialog to its layout by finding the four views in source and storing them in
 * the dialog's fields. Taps on cancel and submit are routed to the dialog's onViewClicked. unbind
 * reverses this by clearing those fields and detaching both click listeners, and it may run only
 * once per binding.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class AVChatReportDialog_ViewBinding implements Unbinder {
  private AVChatReportDialog target;

  private View viewReportCancel;

  private View viewReportSubmit;

  @UiThread
  public AVChatReportDialog_ViewBinding(AVChatReportDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id. The found view is also kept privately so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.report_cancel, "field 'mReportCancel' and method 'onViewClicked'");
    target.mReportCancel = Utils.castView(view, R.id.report_cancel, "field 'mReportCancel'", TextView.class);
    viewReportCancel = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // released, so one press cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_submit, "field 'mReportSubmit' and method 'onViewClicked'");
    target.mReportSubmit = Utils.castView(view, R.id.report_submit, "field 'mReportSubmit'", TextView.class);
    viewReportSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mReportContentEt = Utils.findRequiredViewAsType(source, R.id.report_content_et, "field 'mReportContentEt'", EditText.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.report_screen_shot, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVChatReportDialog target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportCancel = null;
    target.mReportSubmit = null;
    target.mReportContentEt = null;
    target.mImageView = null;

    viewReportCancel.setOnClickListener(null);
    viewReportCancel = null;
    viewReportSubmit.setOnClickListener(null);
    viewReportSubmit = null;
  }
}
