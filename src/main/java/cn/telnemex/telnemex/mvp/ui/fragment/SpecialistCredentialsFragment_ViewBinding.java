/*
 * Connects the credentials fragment's five view fields to the views of its inflated layout and
 * later releases them. The constructor looks up each id in source and stores the view, typed as
 * the field's class, into the target. unbind drops the target first and then sets every field back
 * to null, so the fragment no longer holds the views; a second unbind throws.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecialistCredentialsFragment_ViewBinding implements Unbinder {
  private SpecialistCredentialsFragment target;

  @UiThread
  public SpecialistCredentialsFragment_ViewBinding(SpecialistCredentialsFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is missing from source or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.mActWriteDataQualificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_write_data_qualification_recyclerview, "field 'mActWriteDataQualificationRecyclerview'", RecyclerView.class);
    target.mActWriteDataWorkingCertificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_write_data_working_certification_recyclerview, "field 'mActWriteDataWorkingCertificationRecyclerview'", RecyclerView.class);
    target.mActWriteDataOtherCertificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_write_data_other_certification_recyclerview, "field 'mActWriteDataOtherCertificationRecyclerview'", RecyclerView.class);
    target.mFragSpecCredentialLl = Utils.findRequiredViewAsType(source, R.id.frag_spec_credential_ll, "field 'mFragSpecCredentialLl'", LinearLayout.class);
    target.mFragSpecCredentialNodata = Utils.findRequiredViewAsType(source, R.id.frag_spec_credential_nodata, "field 'mFragSpecCredentialNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistCredentialsFragment target = this.target;
    // target is cleared before the fields, so any call after the first fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActWriteDataQualificationRecyclerview = null;
    target.mActWriteDataWorkingCertificationRecyclerview = null;
    target.mActWriteDataOtherCertificationRecyclerview = null;
    target.mFragSpecCredentialLl = null;
    target.mFragSpecCredentialNodata = null;
  }
}
