/*
 * Binds the view fields of a SpecDataPreviewActivity to views in a given source hierarchy, and
 * later releases them. The constructor looks up each view by resource id and assigns it to the
 * matching activity field. unbind then clears every one of those fields. The constructor must run
 * before unbind, and unbind can succeed only once per binding.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SmartExpandTextView;

public class SpecDataPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private SpecDataPreviewActivity target;

  @UiThread
  public SpecDataPreviewActivity_ViewBinding(SpecDataPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // requested class. The quoted text names the field in that failure message.
    target.mFragSpecHomePageImage = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_image, "field 'mFragSpecHomePageImage'", ImageView.class);
    target.mFragSpecHomeIcon = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_icon, "field 'mFragSpecHomeIcon'", ImageView.class);
    target.mFragSpecBasicInfoGoodaera = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_goodaera, "field 'mFragSpecBasicInfoGoodaera'", TextView.class);
    target.mFragSpecBasicInfoCity = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_city, "field 'mFragSpecBasicInfoCity'", TextView.class);
    target.mFragSpecBasicInfoIndustry = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_industry, "field 'mFragSpecBasicInfoIndustry'", TextView.class);
    target.mFragSpecBasicInfoOrganization = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_organization, "field 'mFragSpecBasicInfoOrganization'", TextView.class);
    target.mFragSpecBasicInfoPosition = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_position, "field 'mFragSpecBasicInfoPosition'", TextView.class);
    // These four views must be SmartExpandTextView in the layout, not plain TextView, or the typed
    // lookup fails.
    target.mFragSpeciaBasicInfoSucesscase = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_sucesscase, "field 'mFragSpeciaBasicInfoSucesscase'", SmartExpandTextView.class);
    target.mFragSpeciaBasicInfoSelfintroduce = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_selfintroduce, "field 'mFragSpeciaBasicInfoSelfintroduce'", SmartExpandTextView.class);
    target.mFragSpeciaBasicInfoEducationExperience = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_education_experience, "field 'mFragSpeciaBasicInfoEducationExperience'", SmartExpandTextView.class);
    target.mFragSpeciaBasicInfoAward = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_award, "field 'mFragSpeciaBasicInfoAward'", SmartExpandTextView.class);
    target.mFragSpecBasicInfoWeibo = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_weibo, "field 'mFragSpecBasicInfoWeibo'", TextView.class);
    target.mFragSpecBasicInfoMediaReport = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_media_report, "field 'mFragSpecBasicInfoMediaReport'", TextView.class);
    // Three RecyclerViews are bound here; their adapters are not set by this binding.
    target.mActPreviewRecyclerviewQualification = Utils.findRequiredViewAsType(source, R.id.act_preview_recyclerview_qualification, "field 'mActPreviewRecyclerviewQualification'", RecyclerView.class);
    target.mActPreviewRecyclerviewWorking = Utils.findRequiredViewAsType(source, R.id.act_preview_recyclerview_working, "field 'mActPreviewRecyclerviewWorking'", RecyclerView.class);
    target.mActPreviewRecyclerviewOther = Utils.findRequiredViewAsType(source, R.id.act_preview_recyclerview_other, "field 'mActPreviewRecyclerviewOther'", RecyclerView.class);
    target.mFragSpecBasicInfoName = Utils.findRequiredViewAsType(source, R.id.frag_spec_basic_info_name, "field 'mFragSpecBasicInfoName'", TextView.class);
    target.mFragSpeciaBasicInfoExperience = Utils.findRequiredViewAsType(source, R.id.frag_specia_basic_info_experience, "field 'mFragSpeciaBasicInfoExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecDataPreviewActivity target = this.target;
    // A second call to unbind lands here and throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated call trips the check above.
    this.target = null;

    // Nulling each field drops the activity's references to views from the bound hierarchy.
    target.mFragSpecHomePageImage = null;
    target.mFragSpecHomeIcon = null;
    target.mFragSpecBasicInfoGoodaera = null;
    target.mFragSpecBasicInfoCity = null;
    target.mFragSpecBasicInfoIndustry = null;
    target.mFragSpecBasicInfoOrganization = null;
    target.mFragSpecBasicInfoPosition = null;
    target.mFragSpeciaBasicInfoSucesscase = null;
    target.mFragSpeciaBasicInfoSelfintroduce = null;
    target.mFragSpeciaBasicInfoEducationExperience = null;
    target.mFragSpeciaBasicInfoAward = null;
    target.mFragSpecBasicInfoWeibo = null;
    target.mFragSpecBasicInfoMediaReport = null;
    target.mActPreviewRecyclerviewQualification = null;
    target.mActPreviewRecyclerviewWorking = null;
    target.mActPreviewRecyclerviewOther = null;
    target.mFragSpecBasicInfoName = null;
    target.mFragSpeciaBasicInfoExperience = null;
  }
}
