/*
 * Fills ReportDynamicActivity's title and RecyclerView fields from the inflated layout and nulls
 * both on unbind, which may run only once. No click listener is bound here; the activity installs
 * its title listener itself.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class ReportDynamicActivity_ViewBinding implements Unbinder {
  private ReportDynamicActivity target;

  @UiThread
  public ReportDynamicActivity_ViewBinding(ReportDynamicActivity target, View source) {
    this.target = target;

    target.mActReportDynamicTitleview = Utils.findRequiredViewAsType(source, R.id.act_report_dynamic_titleview, "field 'mActReportDynamicTitleview'", TitleView.class);
    target.mActReportDynamicRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_report_dynamic_recyclerview, "field 'mActReportDynamicRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDynamicActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActReportDynamicTitleview = null;
    target.mActReportDynamicRecyclerview = null;
  }
}
