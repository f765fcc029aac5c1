/*
 * Connects MainActivity's four annotated fields to views in the inflated layout and clears them on
 * unbind. The constructor fills each field by id with a checked cast. unbind nulls the fields and
 * allows only one call.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.HomeViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mActivityMainRgTab = Utils.findRequiredViewAsType(source, R.id.activity_main_rg_tab, "field 'mActivityMainRgTab'", RadioGroup.class);
    target.mActivityMainViewpager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewpager, "field 'mActivityMainViewpager'", HomeViewPager.class);
    target.mOrderSet = Utils.findRequiredViewAsType(source, R.id.main_receive_order_set, "field 'mOrderSet'", ImageView.class);
    target.mActMainRedDot = Utils.findRequiredViewAsType(source, R.id.act_main_red_dot, "field 'mActMainRedDot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityMainRgTab = null;
    target.mActivityMainViewpager = null;
    target.mOrderSet = null;
    target.mActMainRedDot = null;
  }
}
