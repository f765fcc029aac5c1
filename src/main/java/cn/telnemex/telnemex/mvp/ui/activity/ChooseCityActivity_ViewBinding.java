/*
 * Binds the seven views that ChooseCityActivity uses by id when its layout is attached, and nulls
 * each of them on unbind. No click handlers are wired here; the activity registers its own
 * listeners in bindListeners and initHeader.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SideBar;
import cn.telnemex.telnemex.common.widget.TitleView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type. A layout mismatch therefore shows up at bind time rather than as a later
    // null field.
    target.mCityEtSearch = Utils.findRequiredViewAsType(source, R.id.city_et_search, "field 'mCityEtSearch'", AutoCompleteTextView.class);
    target.mIvCleanEdt = Utils.findRequiredViewAsType(source, R.id.iv_clean_edt, "field 'mIvCleanEdt'", ImageView.class);
    target.mLvArea = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'mLvArea'", ListView.class);
    target.mContactRightDialog = Utils.findRequiredViewAsType(source, R.id.contact_right_dialog, "field 'mContactRightDialog'", TextView.class);
    target.mContactRightSidrbar = Utils.findRequiredViewAsType(source, R.id.contact_right_sidrbar, "field 'mContactRightSidrbar'", SideBar.class);
    target.mActivitySelectArea = Utils.findRequiredViewAsType(source, R.id.activity_select_area, "field 'mActivitySelectArea'", LinearLayout.class);
    target.mActChooseCityTitleview = Utils.findRequiredViewAsType(source, R.id.act_choose_city_titleview, "field 'mActChooseCityTitleview'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // unbind may run only once; the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's bound fields are null, so handlers that touch them must not
    // run past unbind.
    target.mCityEtSearch = null;
    target.mIvCleanEdt = null;
    target.mLvArea = null;
    target.mContactRightDialog = null;
    target.mContactRightSidrbar = null;
    target.mActivitySelectArea = null;
    target.mActChooseCityTitleview = null;
  }
}
