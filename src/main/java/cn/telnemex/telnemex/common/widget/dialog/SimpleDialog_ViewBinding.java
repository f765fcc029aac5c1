/*
 * Fills SimpleDialog's content and title TextViews by id from the given source view, failing with
 * the named field when a view is missing or has another type; unbind nulls both fields and throws
 * if called a second time.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    target.mTxtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'mTxtDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mTvDialogContent = null;
    target.mTxtDialogTitle = null;
  }
}
