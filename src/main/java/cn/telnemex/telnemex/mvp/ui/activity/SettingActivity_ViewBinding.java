/*
 * Binds the settings screen's views to SettingActivity's fields and later clears them. The
 * constructor looks up each id in the inflated source view, checks its type, stores it on the
 * target and wires the exit text so a tap calls onViewClicked. unbind then nulls every field and
 * removes that listener, and it may run only once per binding.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SettingItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so that unbind can detach the click listener from the exit view.
   */
  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.activity_setting_exit, "field 'mActivitySettingExit' and method 'onViewClicked'");
    target.mActivitySettingExit = Utils.castView(view, R.id.activity_setting_exit, "field 'mActivitySettingExit'", TextView.class);
    exitView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType call throws if the view is missing or is not a SettingItemView.
    target.mActSettingNewmsg = Utils.findRequiredViewAsType(source, R.id.act_setting_newmsg, "field 'mActSettingNewmsg'", SettingItemView.class);
    target.mActSettingAcountSafe = Utils.findRequiredViewAsType(source, R.id.act_setting_acount_safe, "field 'mActSettingAcountSafe'", SettingItemView.class);
    target.mActSettingBindThirty = Utils.findRequiredViewAsType(source, R.id.act_setting_bind_thirty, "field 'mActSettingBindThirty'", SettingItemView.class);
    target.mActSettingBlacklist = Utils.findRequiredViewAsType(source, R.id.act_setting_blacklist, "field 'mActSettingBlacklist'", SettingItemView.class);
    target.mActSettingClearCache = Utils.findRequiredViewAsType(source, R.id.act_setting_clear_cache, "field 'mActSettingClearCache'", SettingItemView.class);
    target.mActSettingAboutZiliao = Utils.findRequiredViewAsType(source, R.id.act_setting_about_ziliao, "field 'mActSettingAboutZiliao'", SettingItemView.class);
    target.mActSettingMark = Utils.findRequiredViewAsType(source, R.id.act_setting_mark, "field 'mActSettingMark'", SettingItemView.class);
    target.mActSettingSwitchO2O = Utils.findRequiredViewAsType(source, R.id.act_setting_switch_o2o, "field 'mActSettingSwitchO2O'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivitySettingExit = null;
    target.mActSettingNewmsg = null;
    target.mActSettingAcountSafe = null;
    target.mActSettingBindThirty = null;
    target.mActSettingBlacklist = null;
    target.mActSettingClearCache = null;
    target.mActSettingAboutZiliao = null;
    target.mActSettingMark = null;
    target.mActSettingSwitchO2O = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
