/*
 * Binds AuthChooseDomainActivity's two RecyclerViews and its TitleView from the source view tree.
 * unbind nulls those three fields again and throws if called a second time. Every lookup is
 * required, so a layout missing one of these ids fails when the screen is bound instead of later.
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

public class AuthChooseDomainActivity_ViewBinding implements Unbinder {
  private AuthChooseDomainActivity target;

  @UiThread
  public AuthChooseDomainActivity_ViewBinding(AuthChooseDomainActivity target, View source) {
    this.target = target;

    // The id and type must match; otherwise the lookup throws and names the field.
    target.mActAuthChoosedDomainRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_auth_choosed_domain_recyclerview, "field 'mActAuthChoosedDomainRecyclerview'", RecyclerView.class);
    target.mActAuthDomainRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_auth_domain_recyclerview, "field 'mActAuthDomainRecyclerview'", RecyclerView.class);
    target.mActAuthChooseDomainTitleview = Utils.findRequiredViewAsType(source, R.id.act_auth_choose_domain_titleview, "field 'mActAuthChooseDomainTitleview'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthChooseDomainActivity target = this.target;
    // Guards against a second unbind; this.target is cleared right after, so the check catches any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActAuthChoosedDomainRecyclerview = null;
    target.mActAuthDomainRecyclerview = null;
    target.mActAuthChooseDomainTitleview = null;
  }
}
