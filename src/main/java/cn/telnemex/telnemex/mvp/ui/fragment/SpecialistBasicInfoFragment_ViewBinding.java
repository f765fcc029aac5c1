/*
 * Wires a SpecialistBasicInfoFragment to the views of its layout, and later releases them. The
 * constructor looks up each view by id under the given root, casts it to the field's declared type
 * and assigns it to the fragment. For six clickable views it also installs a debounced listener
 * that forwards the click to the fragment's onViewClicked, and it keeps those six views in private
 * fields. unbind uses them to detach the listeners, then nulls every fragment field; it must run
 * once, after the constructor, because a second call throws IllegalStateException.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.NestedGridView;
import cn.telnemex.telnemex.common.widget.SmartExpandTextView;

public class SpecialistBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: set by the constructor and cleared first by unbind, so a null value
   * marks bindings that were already released.
   */
  private SpecialistBasicInfoFragment target;

  /**
   * The following six fields exist only so unbind can remove click listeners; five of them hold
   * the same views as fragment fields, while viewDynamicMore has no fragment field.
   */
  private View viewDynamicLike;

  private View viewDynamicGift;

  private View viewDynamicRightLl;

  private View viewDynamicLookall;

  private View viewGiftLookall;

  private View viewDynamicMore;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id makes the Utils call fail
   * with an exception whose message quotes the description string, so a layout that drops or
   * renames an id fails here instead of leaving a null field.
   */
  @UiThread
  public SpecialistBasicInfoFragment_ViewBinding(final SpecialistBasicInfoFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so one untyped reference can be cast into the fragment field
    // and also kept for listener removal.
    View view;
    // Bound as a plain View, so no type check applies to the root.
    target.mParentView = Utils.findRequiredView(source, R.id.frag_spec_basic_info_root, "field 'mParentView'");
    // The found view must be a SmartExpandTextView; if the layout used a plain TextView here, the
    // cast would fail at bind time rather than on first use.
    target.mFragSpeciaBasicInfoSucesscase = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_sucesscase, "field 'mFragSpeciaBasicInfoSucesscase'", SmartExpandTextView.class);
    target.mFragSpeciaBasicInfoSelfintroduce = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_selfintroduce, "field 'mFragSpeciaBasicInfoSelfintroduce'", SmartExpandTextView.class);
    target.mFragSpeciaBasicInfoEducationExperience = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_education_experience, "field 'mFragSpeciaBasicInfoEducationExperience'", SmartExpandTextView.class);
    target.mFragSpeciaBasicInfoAward = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_award, "field 'mFragSpeciaBasicInfoAward'", SmartExpandTextView.class);
    target.mFragSpecBasicInfoTime = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_time, "field 'mFragSpecBasicInfoTime'", TextView.class);
    target.mFragSpecBasicInfoGoodaera = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_goodaera, "field 'mFragSpecBasicInfoGoodaera'", TextView.class);
    target.mFragSpecBasicInfoCity = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_city, "field 'mFragSpecBasicInfoCity'", TextView.class);
    target.mFragSpecBasicInfoIndustry = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_industry, "field 'mFragSpecBasicInfoIndustry'", TextView.class);
    target.mFragSpecBasicInfoOrganization = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_organization, "field 'mFragSpecBasicInfoOrganization'", TextView.class);
    target.mFragSpecBasicInfoPosition = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_position, "field 'mFragSpecBasicInfoPosition'", TextView.class);
    target.mFragSpecBasicInfoWeibo = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_weibo, "field 'mFragSpecBasicInfoWeibo'", TextView.class);
    target.mFragSpecBasicInfoMediaReport = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_media_report, "field 'mFragSpecBasicInfoMediaReport'", TextView.class);
    target.mItemSpceAllDynamicNumTv = Utils.findRequiredViewAsType(source, R.id.item_spce_all_dynamic_num_tv, "field 'mItemSpceAllDynamicNumTv'", TextView.class);
    target.mItemSpceAllDynamicNumLl = Utils.findRequiredViewAsType(source, R.id.item_spce_all_dynamic_num_ll, "field 'mItemSpceAllDynamicNumLl'", LinearLayout.class);
    target.mItemSpecAllDynamicYear = Utils.findRequiredViewAsType(source, R.id.item_spec_all_dynamic_year, "field 'mItemSpecAllDynamicYear'", TextView.class);
    target.mItemSpecAllDynamicMonth = Utils.findRequiredViewAsType(source, R.id.item_spec_all_dynamic_month, "field 'mItemSpecAllDynamicMonth'", TextView.class);
    target.mItemSpecAllDynamicHour = Utils.findRequiredViewAsType(source, R.id.item_spec_all_dynamic_hour, "field 'mItemSpecAllDynamicHour'", TextView.class);
    target.mItemSpecAllDynamicLeftLl = Utils.findRequiredViewAsType(source, R.id.item_spec_all_dynamic_left_ll, "field 'mItemSpecAllDynamicLeftLl'", LinearLayout.class);
    target.mItemSpecilistDynamicGridview = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic_gridview, "field 'mItemSpecilistDynamicGridview'", NestedGridView.class);
    target.mItemSpecilistDynamicVideo = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic_video, "field 'mItemSpecilistDynamicVideo'", ImageView.class);
    target.mItemSpecilistDynamicVideoPlay = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic_video_play, "field 'mItemSpecilistDynamicVideoPlay'", ImageView.class);
    target.mItemSpecialistDynamicVideoRl = Utils.findRequiredViewAsType(source, R.id.item_specialist_dynamic_video_rl, "field 'mItemSpecialistDynamicVideoRl'", RelativeLayout.class);
    target.mItemSpecilistDynamicComments = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic_comments, "field 'mItemSpecilistDynamicComments'", TextView.class);
    // The description names both the field and onViewClicked, so a missing id reports that the
    // click handler was left unbound as well.
    view = Utils.findRequiredView(source, R.id.item_specilist_dynamic_like, "field 'mItemSpecilistDynamicLike' and method 'onViewClicked'");
    target.mItemSpecilistDynamicLike = Utils.castView(view, R.id.item_specilist_dynamic_like, "field 'mItemSpecilistDynamicLike'", TextView.class);
    viewDynamicLike = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onViewClicked, so the fragment has to tell the views
        // apart by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_specilist_dynamic_gift, "field 'mItemSpecilistDynamicGift' and method 'onViewClicked'");
    target.mItemSpecilistDynamicGift = Utils.castView(view, R.id.item_specilist_dynamic_gift, "field 'mItemSpecilistDynamicGift'", TextView.class);
    viewDynamicGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_spec_all_dynamic_right_ll, "field 'mItemSpecAllDynamicRightLl' and method 'onViewClicked'");
    target.mItemSpecAllDynamicRightLl = Utils.castView(view, R.id.item_spec_all_dynamic_right_ll, "field 'mItemSpecAllDynamicRightLl'", LinearLayout.class);
    viewDynamicRightLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The divider gets neither a cast nor a listener.
    target.mItemSpecAllDynamicDivider = Utils.findRequiredView(source, R.id.item_spec_all_dynamic_divider, "field 'mItemSpecAllDynamicDivider'");
    view = Utils.findRequiredView(source, R.id.item_spec_all_dynamic_lookall, "field 'mItemSpecAllDynamicLookall' and method 'onViewClicked'");
    target.mItemSpecAllDynamicLookall = Utils.castView(view, R.id.item_spec_all_dynamic_lookall, "field 'mItemSpecAllDynamicLookall'", TextView.class);
    viewDynamicLookall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mItemSpecilistDynamic = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic, "field 'mItemSpecilistDynamic'", LinearLayout.class);
    target.mLayoutSpecInfoGiftNum = Utils.findRequiredViewAsType(source, R.id.layout_spec_info_gift_num, "field 'mLayoutSpecInfoGiftNum'", TextView.class);
    target.mLayoutSpecInfoGiftRecyclerview = Utils.findRequiredViewAsType(source, R.id.layout_spec_info_gift_recyclerview, "field 'mLayoutSpecInfoGiftRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_spec_info_gift_lookall, "field 'mLayoutSpecInfoGiftLookall' and method 'onViewClicked'");
    target.mLayoutSpecInfoGiftLookall = Utils.castView(view, R.id.layout_spec_info_gift_lookall, "field 'mLayoutSpecInfoGiftLookall'", TextView.class);
    viewGiftLookall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFragSpecBasicInfoNodynamic = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_nodynamic, "field 'mFragSpecBasicInfoNodynamic'", LinearLayout.class);
    // This id has no fragment field; only the click is bound, so viewDynamicMore is the sole
    // reference to the view here.
    view = Utils.findRequiredView(source, R.id.item_specilist_dynamic_more, "method 'onViewClicked'");
    viewDynamicMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistBasicInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment instance outlive its view hierarchy without holding on
    // to these views.
    target.mParentView = null;
    target.mFragSpeciaBasicInfoSucesscase = null;
    target.mFragSpeciaBasicInfoSelfintroduce = null;
    target.mFragSpeciaBasicInfoEducationExperience = null;
    target.mFragSpeciaBasicInfoAward = null;
    target.mFragSpecBasicInfoTime = null;
    target.mFragSpecBasicInfoGoodaera = null;
    target.mFragSpecBasicInfoCity = null;
    target.mFragSpecBasicInfoIndustry = null;
    target.mFragSpecBasicInfoOrganization = null;
    target.mFragSpecBasicInfoPosition = null;
    target.mFragSpecBasicInfoWeibo = null;
    target.mFragSpecBasicInfoMediaReport = null;
    target.mItemSpceAllDynamicNumTv = null;
    target.mItemSpceAllDynamicNumLl = null;
    target.mItemSpecAllDynamicYear = null;
    target.mItemSpecAllDynamicMonth = null;
    target.mItemSpecAllDynamicHour = null;
    target.mItemSpecAllDynamicLeftLl = null;
    target.mItemSpecilistDynamicGridview = null;
    target.mItemSpecilistDynamicVideo = null;
    target.mItemSpecilistDynamicVideoPlay = null;
    target.mItemSpecialistDynamicVideoRl = null;
    target.mItemSpecilistDynamicComments = null;
    target.mItemSpecilistDynamicLike = null;
    target.mItemSpecilistDynamicGift = null;
    target.mItemSpecAllDynamicRightLl = null;
    target.mItemSpecAllDynamicDivider = null;
    target.mItemSpecAllDynamicLookall = null;
    target.mItemSpecilistDynamic = null;
    target.mLayoutSpecInfoGiftNum = null;
    target.mLayoutSpecInfoGiftRecyclerview = null;
    target.mLayoutSpecInfoGiftLookall = null;
    target.mFragSpecBasicInfoNodynamic = null;

    // Each anonymous listener captured the fragment, so the listeners are detached before the view
    // references are dropped.
    viewDynamicLike.setOnClickListener(null);
    viewDynamicLike = null;
    viewDynamicGift.setOnClickListener(null);
    viewDynamicGift = null;
    viewDynamicRightLl.setOnClickListener(null);
    viewDynamicRightLl = null;
    viewDynamicLookall.setOnClickListener(null);
    viewDynamicLookall = null;
    viewGiftLookall.setOnClickListener(null);
    viewGiftLookall = null;
    viewDynamicMore.setOnClickListener(null);
    viewDynamicMore = null;
  }
}
