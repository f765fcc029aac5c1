/*
 * Connects RecommendPrizeActivity's view fields to the views of an inflated layout, routes the
 * prize button's clicks to the activity's onViewClicked, and undoes both on unbind. The
 * constructor looks up each view by id in source and writes it straight into the target's fields,
 * so those fields must be visible from this package. unbind clears the fields and the button
 * listener, and may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendPrizeActivity_ViewBinding implements Unbinder {
  private RecommendPrizeActivity target;

  /**
   * Kept so unbind can detach the click listener; without it the button would keep holding the
   * listener, which refers back to the activity.
   */
  private View prizeBtnView;

  /**
   * Must be created on the main thread, since it reads and wires views.
   */
  @UiThread
  public RecommendPrizeActivity_ViewBinding(final RecommendPrizeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing from
    // source or the view has another type, so no field set here can be left null.
    target.mActRecommendPrizeTitleview = Utils.findRequiredViewAsType(source, R.id.act_recommend_prize_titleview, "field 'mActRecommendPrizeTitleview'", TitleView.class);
    target.mLayoutRecommendPrizeTitle = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_title, "field 'mLayoutRecommendPrizeTitle'", TextView.class);
    target.mLayoutRecommendPrizeIcon = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_icon, "field 'mLayoutRecommendPrizeIcon'", CircleImageView.class);
    target.mLayoutRecommendPrizeMoney = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_money, "field 'mLayoutRecommendPrizeMoney'", TextView.class);
    target.mLayoutRecommendPeople = Utils.findRequiredViewAsType(source, R.id.layout_recommend_people, "field 'mLayoutRecommendPeople'", TextView.class);
    target.mLayoutRecommendPrizePeople = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_people, "field 'mLayoutRecommendPrizePeople'", TextView.class);
    target.mLayoutRecommendPrizeTablayout = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_tablayout, "field 'mLayoutRecommendPrizeTablayout'", TabLayout.class);
    target.mActRecommendPrizeViewpager = Utils.findRequiredViewAsType(source, R.id.act_recommend_prize_viewpager, "field 'mActRecommendPrizeViewpager'", ViewPager.class);
    // The button is fetched once as a plain View because it serves both the field and the click
    // listener; the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.act_recommend_prize_btn, "field 'mActRecommendPrizeBtn' and method 'onViewClicked'");
    target.mActRecommendPrizeBtn = Utils.castView(view, R.id.act_recommend_prize_btn, "field 'mActRecommendPrizeBtn'", TextView.class);
    prizeBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // let through, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPrizeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object lives on.
    target.mActRecommendPrizeTitleview = null;
    target.mLayoutRecommendPrizeTitle = null;
    target.mLayoutRecommendPrizeIcon = null;
    target.mLayoutRecommendPrizeMoney = null;
    target.mLayoutRecommendPeople = null;
    target.mLayoutRecommendPrizePeople = null;
    target.mLayoutRecommendPrizeTablayout = null;
    target.mActRecommendPrizeViewpager = null;
    target.mActRecommendPrizeBtn = null;

    // Removing the listener breaks the button's link back to target through the anonymous
    // listener.
    prizeBtnView.setOnClickListener(null);
    prizeBtnView = null;
  }
}
