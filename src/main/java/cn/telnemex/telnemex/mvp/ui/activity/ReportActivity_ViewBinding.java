/*
 * Assigns ReportActivity's four view fields from the inflated layout and nulls them on unbind. No
 * click handling is bound here, so unbind only has to clear fields; the title's right-button
 * listener is installed by the activity itself in initData.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.mActReportTitleview = Utils.findRequiredViewAsType(source, R.id.act_report_titleview, "field 'mActReportTitleview'", TitleView.class);
    target.mActReportRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_report_recyclerview, "field 'mActReportRecyclerview'", RecyclerView.class);
    target.mActReportEdittext = Utils.findRequiredViewAsType(source, R.id.act_report_edittext, "field 'mActReportEdittext'", EditText.class);
    target.mActReportRoot = Utils.findRequiredViewAsType(source, R.id.act_report_root, "field 'mActReportRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code such as getReportContent run after
    // unbind fails with NullPointerException.
    target.mActReportTitleview = null;
    target.mActReportRecyclerview = null;
    target.mActReportEdittext = null;
    target.mActReportRoot = null;
  }
}
