/*
 * Binds WriteSpecialistDataActivity to its layout: the constructor fills the activity's fields
 * with views found under source, and each lookup fails if its id is missing or the view has the
 * wrong type. Six views get click listeners that all call the same onViewClicked with the clicked
 * view, so the activity tells them apart by that view. Those six views are also kept in this
 * object's fields so unbind can remove their listeners after clearing the activity's fields;
 * unbind may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.WriteDataItemView;

public class WriteSpecialistDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private WriteSpecialistDataActivity target;

    /**
     * Each of these six fields holds a view that got a click listener, in binding order, so unbind
     * can clear exactly those listeners.
     */
    private View addIconView;
    private View addHomepageImageView;
    private View submitView;
    private View iconClearView;
    private View homepageClearView;
    private View itemView;

    @UiThread
    public WriteSpecialistDataActivity_ViewBinding(final WriteSpecialistDataActivity target, View source) {
        this.target = target;

        View view;
        // The twelve form rows are bound as WriteDataItemView; a view of another type under any of
        // these ids makes the lookup fail.
        target.mItemWriteCity = Utils.findRequiredViewAsType(source, R.id.item_write_city, "field 'mItemWriteCity'", WriteDataItemView.class);
        target.mItemWriteIndustry = Utils.findRequiredViewAsType(source, R.id.item_write_industry, "field 'mItemWriteIndustry'", WriteDataItemView.class);
        target.mItemWriteExprience = Utils.findRequiredViewAsType(source, R.id.item_write_exprience, "field 'mItemWriteExprience'", WriteDataItemView.class);
        target.mItemWriteOrganization = Utils.findRequiredViewAsType(source, R.id.item_write_organization, "field 'mItemWriteOrganization'", WriteDataItemView.class);
        target.mItemWriteRealPosition = Utils.findRequiredViewAsType(source, R.id.item_write_real_position, "field 'mItemWriteRealPosition'", WriteDataItemView.class);
        target.mItemWriteGoodAera = Utils.findRequiredViewAsType(source, R.id.item_write_good_aera, "field 'mItemWriteGoodAera'", WriteDataItemView.class);
        target.mItemWriteSuccessCase = Utils.findRequiredViewAsType(source, R.id.item_write_success_case, "field 'mItemWriteSuccessCase'", WriteDataItemView.class);
        target.mItemWriteRealTrainExprience = Utils.findRequiredViewAsType(source, R.id.item_write_real_train_exprience, "field 'mItemWriteRealTrainExprience'", WriteDataItemView.class);
        target.mItemWriteSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.item_write_self_introduce, "field 'mItemWriteSelfIntroduce'", WriteDataItemView.class);
        target.mItemWriteWeiboAccount = Utils.findRequiredViewAsType(source, R.id.item_write_weibo_account, "field 'mItemWriteWeiboAccount'", WriteDataItemView.class);
        target.mItemWriteMediaReport = Utils.findRequiredViewAsType(source, R.id.item_write_media_report, "field 'mItemWriteMediaReport'", WriteDataItemView.class);
        target.mItemWriteAwards = Utils.findRequiredViewAsType(source, R.id.item_write_real_awards, "field 'mItemWriteAwards'", WriteDataItemView.class);
        target.mActWriteDataTitleview = Utils.findRequiredViewAsType(source, R.id.act_write_data_titleview, "field 'mActWriteDataTitleview'", TitleView.class);
        // Found once as a plain View, then cast to ImageView for the field, while the same
        // instance takes the click listener; the other clickable views follow this pattern.
        view = Utils.findRequiredView(source, R.id.act_write_data_add_icon, "field 'mActWriteDataAddIcon' and method 'onViewClicked'");
        target.mActWriteDataAddIcon = Utils.castView(view, R.id.act_write_data_add_icon, "field 'mActWriteDataAddIcon'", ImageView.class);
        addIconView = view;
        // Passes p0, the clicked view, so onViewClicked can branch on which view was tapped; every
        // listener in this constructor calls the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The homepage image view is bound the same way as the icon above.
        view = Utils.findRequiredView(source, R.id.act_write_data_add_homepage_image, "field 'mActWriteDataAddHomepageImage' and method 'onViewClicked'");
        target.mActWriteDataAddHomepageImage = Utils.castView(view, R.id.act_write_data_add_homepage_image, "field 'mActWriteDataAddHomepageImage'", ImageView.class);
        addHomepageImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit is a TextView, not a button, but it is clicked the same way.
        view = Utils.findRequiredView(source, R.id.act_write_data_submit, "field 'mActWriteDataSubmit' and method 'onViewClicked'");
        target.mActWriteDataSubmit = Utils.castView(view, R.id.act_write_data_submit, "field 'mActWriteDataSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mParentView = Utils.findRequiredView(source, R.id.act_write_specialist_data_root, "field 'mParentView'");
        // The two clear icons are also routed to onViewClicked with their view.
        view = Utils.findRequiredView(source, R.id.act_write_specialist_data_icon_clear, "field 'mActWriteSpecialistDataIconClear' and method 'onViewClicked'");
        target.mActWriteSpecialistDataIconClear = Utils.castView(view, R.id.act_write_specialist_data_icon_clear, "field 'mActWriteSpecialistDataIconClear'", ImageView.class);
        iconClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_write_specialist_data_homepage_clear, "field 'mActWriteSpecialistDataHomepageClear' and method 'onViewClicked'");
        target.mActWriteSpecialistDataHomepageClear = Utils.castView(view, R.id.act_write_specialist_data_homepage_clear, "field 'mActWriteSpecialistDataHomepageClear'", ImageView.class);
        homepageClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three RecyclerViews for certification lists are bound as fields only, with no listener
        // set here.
        target.mActWriteDataQualificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_write_data_qualification_recyclerview, "field 'mActWriteDataQualificationRecyclerview'", RecyclerView.class);
        target.mActWriteDataWorkingCertificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_write_data_working_certification_recyclerview, "field 'mActWriteDataWorkingCertificationRecyclerview'", RecyclerView.class);
        target.mActWriteDataOtherCertificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_write_data_other_certification_recyclerview, "field 'mActWriteDataOtherCertificationRecyclerview'", RecyclerView.class);
        // The agreement text and the content text are plain TextView fields without listeners.
        target.mActWriteDataAgreement = Utils.findRequiredViewAsType(source, R.id.act_write_data_agreement, "field 'mActWriteDataAgreement'", TextView.class);
        target.mViewWriteDataContent = Utils.findRequiredViewAsType(source, R.id.view_write_data_content, "field 'mViewWriteDataContent'", TextView.class);
        // This view gets a click listener but no field, so itemView is its only reference for
        // unbind.
        view = Utils.findRequiredView(source, R.id.view_write_data_item, "method 'onViewClicked'");
        itemView = view;
        // Debounced like the others: a click arriving before the previous click's re-enable step
        // runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the activity's fields can still
        // be cleared after this object is marked unbound.
        WriteSpecialistDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-four activity fields set in the constructor are nulled, so the activity keeps
        // no view references after unbinding.
        target.mItemWriteCity = null;
        target.mItemWriteIndustry = null;
        target.mItemWriteExprience = null;
        target.mItemWriteOrganization = null;
        target.mItemWriteRealPosition = null;
        target.mItemWriteGoodAera = null;
        target.mItemWriteSuccessCase = null;
        target.mItemWriteRealTrainExprience = null;
        target.mItemWriteSelfIntroduce = null;
        target.mItemWriteWeiboAccount = null;
        target.mItemWriteMediaReport = null;
        target.mItemWriteAwards = null;
        target.mActWriteDataTitleview = null;
        target.mActWriteDataAddIcon = null;
        target.mActWriteDataAddHomepageImage = null;
        target.mActWriteDataSubmit = null;
        target.mParentView = null;
        target.mActWriteSpecialistDataIconClear = null;
        target.mActWriteSpecialistDataHomepageClear = null;
        target.mActWriteDataQualificationRecyclerview = null;
        target.mActWriteDataWorkingCertificationRecyclerview = null;
        target.mActWriteDataOtherCertificationRecyclerview = null;
        target.mActWriteDataAgreement = null;
        target.mViewWriteDataContent = null;

        // Listeners are removed from the six kept views before each reference is dropped, so those
        // views no longer call back into the activity.
        addIconView.setOnClickListener(null);
        addIconView = null;
        addHomepageImageView.setOnClickListener(null);
        addHomepageImageView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        iconClearView.setOnClickListener(null);
        iconClearView = null;
        homepageClearView.setOnClickListener(null);
        homepageClearView = null;
        itemView.setOnClickListener(null);
        itemView = null;
    }
}
