/*
 * Butter Knife binding for ChooseDomainActivity. The constructor looks up each required view in
 * source by id, stores it in the activity's fields and sets click listeners on four of them. The
 * feedback view calls the no-argument onViewClicked, while the city row and the two class options
 * call onViewClicked(View), which switches on the id. unbind reverses all of this and can succeed
 * only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.flowlayout.TagFlowLayout;

public class ChooseDomainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ChooseDomainActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View feedbackView;

  private View cityLayoutView;

  private View allView;

  private View newView;

  /**
   * The local view is reused for each clickable view before it is cast and stored in its own
   * field.
   */
  @UiThread
  public ChooseDomainActivity_ViewBinding(final ChooseDomainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name in its message if the layout lacks this id or the view has
    // another type.
    target.mActChooseDomainTaglayout = Utils.findRequiredViewAsType(source, R.id.act_choose_domain_taglayout, "field 'mActChooseDomainTaglayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.act_choose_domain_feedback, "field 'mActChooseDomainFeedback' and method 'onViewClicked'");
    target.mActChooseDomainFeedback = Utils.castView(view, R.id.act_choose_domain_feedback, "field 'mActChooseDomainFeedback'", TextView.class);
    feedbackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mActChooseDomainTitleview = Utils.findRequiredViewAsType(source, R.id.act_choose_domain_titleview, "field 'mActChooseDomainTitleview'", TitleView.class);
    target.mActChooseTelnemexCity = Utils.findRequiredViewAsType(source, R.id.act_choose_telnemex_city, "field 'mActChooseTelnemexCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_choose_telnemex_city_rl, "field 'mActChooseTelnemexCityRl' and method 'onViewClicked'");
    target.mActChooseTelnemexCityRl = Utils.castView(view, R.id.act_choose_telnemex_city_rl, "field 'mActChooseTelnemexCityRl'", RelativeLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_choose_telnemex_all, "field 'mActChooseTelnemexAll' and method 'onViewClicked'");
    target.mActChooseTelnemexAll = Utils.castView(view, R.id.act_choose_telnemex_all, "field 'mActChooseTelnemexAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_choose_telnemex_new, "field 'mActChooseTelnemexNew' and method 'onViewClicked'");
    target.mActChooseTelnemexNew = Utils.castView(view, R.id.act_choose_telnemex_new, "field 'mActChooseTelnemexNew'", TextView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDomainActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views.
    target.mActChooseDomainTaglayout = null;
    target.mActChooseDomainFeedback = null;
    target.mActChooseDomainTitleview = null;
    target.mActChooseTelnemexCity = null;
    target.mActChooseTelnemexCityRl = null;
    target.mActChooseTelnemexAll = null;
    target.mActChooseTelnemexNew = null;

    // Removing the listeners drops their references to the activity.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    allView.setOnClickListener(null);
    allView = null;
    newView.setOnClickListener(null);
    newView = null;
  }
}
