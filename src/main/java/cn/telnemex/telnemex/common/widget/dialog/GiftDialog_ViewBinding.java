/*
 * Binds GiftDialog's five views from source. The close, recharge and send views get click
 * listeners that call onViewClicked, while the grid and the tip text are only looked up. The three
 * clickable views are kept privately so unbind can detach their listeners. unbind also clears all
 * five fields and throws on a second call.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  private View viewGiftClose;

  private View viewGiftRecharge;

  private View viewGiftSend;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    View view;
    // Throws naming the field and method if the layout lacks this id. The view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_gift_close, "field 'mDialogGiftClose' and method 'onViewClicked'");
    target.mDialogGiftClose = Utils.castView(view, R.id.dialog_gift_close, "field 'mDialogGiftClose'", ImageView.class);
    viewGiftClose = view;
    // The debouncing listener drops a second tap that comes before the first is released, so close
    // cannot be handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid and the tip take no listener, so each is found and cast in one step.
    target.mDialogGiftRecyclerview = Utils.findRequiredViewAsType(source, R.id.dialog_gift_recyclerview, "field 'mDialogGiftRecyclerview'", RecyclerView.class);
    target.mDialogGiftTips = Utils.findRequiredViewAsType(source, R.id.dialog_gift_tips, "field 'mDialogGiftTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_gift_recharge, "field 'mDialogGiftRecharge' and method 'onViewClicked'");
    target.mDialogGiftRecharge = Utils.castView(view, R.id.dialog_gift_recharge, "field 'mDialogGiftRecharge'", TextView.class);
    viewGiftRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_gift_send, "field 'mDialogGiftSend' and method 'onViewClicked'");
    target.mDialogGiftSend = Utils.castView(view, R.id.dialog_gift_send, "field 'mDialogGiftSend'", TextView.class);
    viewGiftSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // target is cleared first, so calling unbind again throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogGiftClose = null;
    target.mDialogGiftRecyclerview = null;
    target.mDialogGiftTips = null;
    target.mDialogGiftRecharge = null;
    target.mDialogGiftSend = null;

    // Each of the three kept views has its listener removed before its reference is dropped.
    viewGiftClose.setOnClickListener(null);
    viewGiftClose = null;
    viewGiftRecharge.setOnClickListener(null);
    viewGiftRecharge = null;
    viewGiftSend.setOnClickListener(null);
    viewGiftSend = null;
  }
}
