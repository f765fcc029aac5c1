/*
 * Connects the three view fields of ShareDialogFragment to views found by id in the given source
 * view, and clears them again on unbind. Utils.findRequiredViewAsType fails with the quoted field
 * name when an id is missing or the view has the wrong type.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  @UiThread
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    target.mShareGvDialog = Utils.findRequiredViewAsType(source, R.id.share_gv_dialog, "field 'mShareGvDialog'", GridView.class);
    target.mShareTvCancle = Utils.findRequiredViewAsType(source, R.id.share_tv_cancle, "field 'mShareTvCancle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareGvDialog = null;
    target.mShareTvCancle = null;
    target.mTvTips = null;
  }
}
