/*
 * Looks up DebugActivity's seven views by id in the given root and assigns them to its fields,
 * throwing at once if any view is missing or has the wrong class. It sets no listeners. unbind
 * nulls the same seven fields and may be called only once.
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

import com.flyco.tablayout.SegmentTabLayout;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  /**
   * Runs on the main thread. The quoted field names appear in the exception message when a lookup
   * fails.
   */
  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // Because the class is checked here, a layout that puts another view type under this id fails
    // during binding rather than at first use.
    target.mActitityDebugTablayout1 = Utils.findRequiredViewAsType(source, R.id.actitity_debug_tablayout1, "field 'mActitityDebugTablayout1'", SegmentTabLayout.class);
    target.mActitityDebugTablayou2 = Utils.findRequiredViewAsType(source, R.id.actitity_debug_tablayou2, "field 'mActitityDebugTablayou2'", SegmentTabLayout.class);
    target.mActitityDebugTablayout3 = Utils.findRequiredViewAsType(source, R.id.actitity_debug_tablayout3, "field 'mActitityDebugTablayout3'", SegmentTabLayout.class);
    target.mRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerview1'", RecyclerView.class);
    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
    target.mActitityDebugResponseTv = Utils.findRequiredViewAsType(source, R.id.actitity_debug_response_tv, "field 'mActitityDebugResponseTv'", TextView.class);
    target.mRecyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'mRecyclerview4'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A null target means the bindings are already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActitityDebugTablayout1 = null;
    target.mActitityDebugTablayou2 = null;
    target.mActitityDebugTablayout3 = null;
    target.mRecyclerview1 = null;
    target.mRecyclerview2 = null;
    target.mActitityDebugResponseTv = null;
    target.mRecyclerview4 = null;
  }
}
