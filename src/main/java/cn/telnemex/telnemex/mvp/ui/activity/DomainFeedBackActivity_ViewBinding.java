/*
 * Assigns DomainFeedBackActivity's title bar and text field by id from the given root, throwing
 * immediately if either is absent or has another class. unbind clears both fields and throws if
 * the bindings were already cleared. No listeners are set here; the activity installs the title
 * bar's click listener itself in onSubmitStart.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class DomainFeedBackActivity_ViewBinding implements Unbinder {
  private DomainFeedBackActivity target;

  @UiThread
  public DomainFeedBackActivity_ViewBinding(DomainFeedBackActivity target, View source) {
    this.target = target;

    target.mActDomainFeedTitleview = Utils.findRequiredViewAsType(source, R.id.act_domain_feed_titleview, "field 'mActDomainFeedTitleview'", TitleView.class);
    target.mActDomainFeedEt = Utils.findRequiredViewAsType(source, R.id.act_domain_feed_et, "field 'mActDomainFeedEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomainFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActDomainFeedTitleview = null;
    target.mActDomainFeedEt = null;
  }
}
