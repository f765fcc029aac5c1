/*
 * Binds SwitchOnLineActivity's radio group and title view from the given root into the activity's
 * fields. unbind clears them once; a second call throws because target has already been nulled.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class SwitchOnLineActivity_ViewBinding implements Unbinder {
  private SwitchOnLineActivity target;

  @UiThread
  public SwitchOnLineActivity_ViewBinding(SwitchOnLineActivity target, View source) {
    this.target = target;

    target.mRgopUbChoose = Utils.findRequiredViewAsType(source, R.id.rgop_ub_choose, "field 'mRgopUbChoose'", RadioGroup.class);
    // Throws if the layout lacks act_switch_title or the view there is not a TitleView.
    target.mActSwitchTitle = Utils.findRequiredViewAsType(source, R.id.act_switch_title, "field 'mActSwitchTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgopUbChoose = null;
    target.mActSwitchTitle = null;
  }
}
