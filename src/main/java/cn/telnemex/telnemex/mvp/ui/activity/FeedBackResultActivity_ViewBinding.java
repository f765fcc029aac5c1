/*
 * Looks up FeedBackResultActivity's four bound views by id under the given root and casts each one
 * to its field's type. It throws if a view is missing or of the wrong class, and unbind clears the
 * fields again.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  private FeedBackResultActivity target;

  @UiThread
  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target, View source) {
    this.target = target;

    target.mActFeedBackTime = Utils.findRequiredViewAsType(source, R.id.act_feed_back_time, "field 'mActFeedBackTime'", TextView.class);
    target.mActReportTime = Utils.findRequiredViewAsType(source, R.id.act_report_time, "field 'mActReportTime'", TextView.class);
    target.mActReportContent = Utils.findRequiredViewAsType(source, R.id.act_report_content, "field 'mActReportContent'", TextView.class);
    target.mActReportRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_report_recyclerview, "field 'mActReportRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views.
    target.mActFeedBackTime = null;
    target.mActReportTime = null;
    target.mActReportContent = null;
    target.mActReportRecyclerview = null;
  }
}
