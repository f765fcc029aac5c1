/*
 * Connects the statistics fragment's seventeen TextView fields to the views of its inflated layout
 * and later releases them. The constructor finds each id in the source view and stores it in the
 * matching field of the target. unbind clears the stored target and then nulls every field, so the
 * fragment no longer holds the views. The ids here must stay in step with the fragment's field
 * annotations and the layout, and every field bound in the constructor must also be nulled in
 * unbind, or that view stays referenced.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecialistDataStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private SpecialistDataStatisticsFragment target;

  /**
   * Must run on the UI thread; source is the root view the fragment inflated.
   */
  @UiThread
  public SpecialistDataStatisticsFragment_ViewBinding(
      SpecialistDataStatisticsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view that is not a TextView makes it throw,
    // naming the field in the message. The layout must therefore contain all seventeen views,
    // including the five frag_tv_ views the fragment never writes to.
    target.mFragSpecDataStatisticsDes = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_des, "field 'mFragSpecDataStatisticsDes'", TextView.class);
    target.mFragTv2 = Utils.findRequiredViewAsType(source, R.id.frag_tv_2, "field 'mFragTv2'", TextView.class);
    target.mFragSpecDataStatisticsComments = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_comments, "field 'mFragSpecDataStatisticsComments'", TextView.class);
    target.mFragTv1 = Utils.findRequiredViewAsType(source, R.id.frag_tv_1, "field 'mFragTv1'", TextView.class);
    target.mFragSpecDataStatisticsSeverpeople = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_severpeople, "field 'mFragSpecDataStatisticsSeverpeople'", TextView.class);
    target.mFragTv5 = Utils.findRequiredViewAsType(source, R.id.frag_tv_5, "field 'mFragTv5'", TextView.class);
    target.mFragSpecDataStatisticsSevernum = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_severnum, "field 'mFragSpecDataStatisticsSevernum'", TextView.class);
    target.mFragTv3 = Utils.findRequiredViewAsType(source, R.id.frag_tv_3, "field 'mFragTv3'", TextView.class);
    target.mFragSpecDataStatisticsSevertime = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_severtime, "field 'mFragSpecDataStatisticsSevertime'", TextView.class);
    target.mFragTv4 = Utils.findRequiredViewAsType(source, R.id.frag_tv_4, "field 'mFragTv4'", TextView.class);
    target.mFragSpecDataStatisticsReceiveCommentnum = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_receive_commentnum, "field 'mFragSpecDataStatisticsReceiveCommentnum'", TextView.class);
    target.mFragSpecDataStatisticsStarFive = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_star_five, "field 'mFragSpecDataStatisticsStarFive'", TextView.class);
    target.mFragSpecDataStatisticsStarFour = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_star_four, "field 'mFragSpecDataStatisticsStarFour'", TextView.class);
    target.mFragSpecDataStatisticsStarThree = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_star_three, "field 'mFragSpecDataStatisticsStarThree'", TextView.class);
    target.mFragSpecDataStatisticsStarTwo = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_star_two, "field 'mFragSpecDataStatisticsStarTwo'", TextView.class);
    target.mFragSpecDataStatisticsStarOne = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_star_one, "field 'mFragSpecDataStatisticsStarOne'", TextView.class);
    target.mFragSpecDataStatisticsStarCurrent = Utils.findRequiredViewAsType(source, R.id.frag_spec_data_statistics_star_current, "field 'mFragSpecDataStatisticsStarCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistDataStatisticsFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; any of these views used by the fragment
    // after this point is null.
    target.mFragSpecDataStatisticsDes = null;
    target.mFragTv2 = null;
    target.mFragSpecDataStatisticsComments = null;
    target.mFragTv1 = null;
    target.mFragSpecDataStatisticsSeverpeople = null;
    target.mFragTv5 = null;
    target.mFragSpecDataStatisticsSevernum = null;
    target.mFragTv3 = null;
    target.mFragSpecDataStatisticsSevertime = null;
    target.mFragTv4 = null;
    target.mFragSpecDataStatisticsReceiveCommentnum = null;
    target.mFragSpecDataStatisticsStarFive = null;
    target.mFragSpecDataStatisticsStarFour = null;
    target.mFragSpecDataStatisticsStarThree = null;
    target.mFragSpecDataStatisticsStarTwo = null;
    target.mFragSpecDataStatisticsStarOne = null;
    target.mFragSpecDataStatisticsStarCurrent = null;
  }
}
