/*
 * Binds the activity's eight view fields to views found by id in the given root view, and clears
 * them again on unbind. The constructor looks up each id and casts it to the field's type, using
 * ButterKnife's required lookup, which throws if a view is absent or of the wrong type. unbind()
 * may run only once per binding and nulls every field so the activity no longer holds its views.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class EditSpecialistDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private EditSpecialistDataActivity target;

  @UiThread
  public EditSpecialistDataActivity_ViewBinding(EditSpecialistDataActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message if the lookup fails.
    target.mActEditSpecialistDataEt = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_et, "field 'mActEditSpecialistDataEt'", EditText.class);
    target.mActEditSpecialistDataSmallEditaera = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_small_editaera, "field 'mActEditSpecialistDataSmallEditaera'", LinearLayout.class);
    target.mActEditSpecialistDataLargeEt = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_large_et, "field 'mActEditSpecialistDataLargeEt'", EditText.class);
    target.mActEditSpecialistDataReferenceTv = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_reference_tv, "field 'mActEditSpecialistDataReferenceTv'", TextView.class);
    target.mActEditSpecialistDataLargeEditaera = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_large_editaera, "field 'mActEditSpecialistDataLargeEditaera'", LinearLayout.class);
    target.mActEditSpecialistDataTitleview = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_titleview, "field 'mActEditSpecialistDataTitleview'", TitleView.class);
    target.mActEditSpecialistDataWordNum = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_word_num, "field 'mActEditSpecialistDataWordNum'", TextView.class);
    target.mActSpecSmallReferenceTv = Utils.findRequiredViewAsType(source, R.id.act_edit_spec_data_small_reference_tv, "field 'mActSpecSmallReferenceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are nulled, making a second
    // call fail fast instead of running again.
    EditSpecialistDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the two lists must stay in step when a
    // binding is added or removed.
    target.mActEditSpecialistDataEt = null;
    target.mActEditSpecialistDataSmallEditaera = null;
    target.mActEditSpecialistDataLargeEt = null;
    target.mActEditSpecialistDataReferenceTv = null;
    target.mActEditSpecialistDataLargeEditaera = null;
    target.mActEditSpecialistDataTitleview = null;
    target.mActEditSpecialistDataWordNum = null;
    target.mActSpecSmallReferenceTv = null;
  }
}
