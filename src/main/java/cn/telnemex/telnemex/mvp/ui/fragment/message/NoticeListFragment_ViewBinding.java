/*
 * Connects the seven SettingItemView fields of NoticeListFragment to views in an inflated layout
 * and disconnects them again. The constructor looks each id up in source and writes the view
 * straight into the package-visible field, so the layout must be inflated first. unbind nulls the
 * same fields and may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SettingItemView;

public class NoticeListFragment_ViewBinding implements Unbinder {
  private NoticeListFragment target;

  @UiThread
  public NoticeListFragment_ViewBinding(NoticeListFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field if the id is missing
    // or the view is not a SettingItemView.
    target.mItemDynamicComment = Utils.findRequiredViewAsType(source, R.id.item_dynamic_comment, "field 'mItemDynamicComment'", SettingItemView.class);
    target.mItemNewComment = Utils.findRequiredViewAsType(source, R.id.item_new_comment, "field 'mItemNewComment'", SettingItemView.class);
    target.mItemNewFans = Utils.findRequiredViewAsType(source, R.id.item_new_fans, "field 'mItemNewFans'", SettingItemView.class);
    target.mItemBillNotice = Utils.findRequiredViewAsType(source, R.id.item_bill_notice, "field 'mItemBillNotice'", SettingItemView.class);
    target.mItemReportFeedback = Utils.findRequiredViewAsType(source, R.id.item_report_feedback, "field 'mItemReportFeedback'", SettingItemView.class);
    target.mItemCheckFeedback = Utils.findRequiredViewAsType(source, R.id.item_check_feedback, "field 'mItemCheckFeedback'", SettingItemView.class);
    target.mItemSystemNotice = Utils.findRequiredViewAsType(source, R.id.item_system_notice, "field 'mItemSystemNotice'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListFragment target = this.target;
    // target is cleared before the fields are, so a second call to unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemDynamicComment = null;
    target.mItemNewComment = null;
    target.mItemNewFans = null;
    target.mItemBillNotice = null;
    target.mItemReportFeedback = null;
    target.mItemCheckFeedback = null;
    target.mItemSystemNotice = null;
  }
}
