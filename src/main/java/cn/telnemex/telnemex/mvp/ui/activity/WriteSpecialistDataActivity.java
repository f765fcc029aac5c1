/*
 * Runs a form where a specialist fills in profile text and photos. In mode 200 it edits a profile
 * handed in as a bean and skips local storage. In other modes the text fields are kept as a
 * greenDAO draft row keyed by the customer id. Text rows are edited through pickers or
 * EditSpecialistDataActivity; each result updates the row and the draft record, then saveDraft
 * writes it. Photos go through a popup, a permission request and PickImageActivity: codes 0–4 are
 * album picks and 5–9 camera shots. These fill the icon, the home page image or one of three lists
 * mirrored in photoLists and the presenter's adapters. Submit sends every value to the presenter.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.WriteSpecialistDataComponentImpl;
import cn.telnemex.telnemex.di.module.WriteSpecialistDataModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AddressPickerTask;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.WriteDataItemView;
import cn.telnemex.telnemex.greendao.gen.SpecialistDataDBDao;
import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;
import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecDataPreviewBean;
import cn.telnemex.telnemex.mvp.model.bean.db.SpecialistDataDB;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.WriteSpecialistDataPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.media.picker.model.PickerContract;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the MVP view for WriteSpecialistDataPresenter and as the click listener for every
 * WriteDataItemView row. ButterKnife fills the bound fields below from the layout returned by
 * initView.
 */
public class WriteSpecialistDataActivity extends BaseActivity<WriteSpecialistDataPresenter> implements
        WriteDataItemView.ItemClickListener, SpecialistDataContract.SpecialistDataView{

    @BindView(R.id.act_write_data_titleview)
    TitleView mActWriteDataTitleview;
    @BindView(R.id.act_write_data_add_icon)
    ImageView mActWriteDataAddIcon;
    @BindView(R.id.view_write_data_content)
    TextView mViewWriteDataContent;
    @BindView(R.id.item_write_city)
    WriteDataItemView mItemWriteCity;
    @BindView(R.id.item_write_industry)
    WriteDataItemView mItemWriteIndustry;
    @BindView(R.id.item_write_exprience)
    WriteDataItemView mItemWriteExprience;
    @BindView(R.id.item_write_organization)
    WriteDataItemView mItemWriteOrganization;
    @BindView(R.id.item_write_real_position)
    WriteDataItemView mItemWriteRealPosition;
    @BindView(R.id.item_write_good_aera)
    WriteDataItemView mItemWriteGoodAera;
    @BindView(R.id.item_write_success_case)
    WriteDataItemView mItemWriteSuccessCase;
    @BindView(R.id.item_write_real_train_exprience)
    WriteDataItemView mItemWriteRealTrainExprience;
    @BindView(R.id.item_write_self_introduce)
    WriteDataItemView mItemWriteSelfIntroduce;
    @BindView(R.id.item_write_weibo_account)
    WriteDataItemView mItemWriteWeiboAccount;
    @BindView(R.id.item_write_media_report)
    WriteDataItemView mItemWriteMediaReport;
    @BindView(R.id.act_write_data_add_homepage_image)
    ImageView mActWriteDataAddHomepageImage;
    @BindView(R.id.act_write_data_submit)
    TextView mActWriteDataSubmit;
    @BindView(R.id.act_write_data_qualification_recyclerview)
    RecyclerView mActWriteDataQualificationRecyclerview;
    @BindView(R.id.act_write_data_working_certification_recyclerview)
    RecyclerView mActWriteDataWorkingCertificationRecyclerview;
    @BindView(R.id.act_write_data_other_certification_recyclerview)
    RecyclerView mActWriteDataOtherCertificationRecyclerview;
    @BindView(R.id.item_write_real_awards)
    WriteDataItemView mItemWriteAwards;
    @BindView(R.id.act_write_data_agreement)
    TextView mActWriteDataAgreement;
    @BindView(R.id.act_write_specialist_data_icon_clear)
    ImageView mActWriteSpecialistDataIconClear;
    @BindView(R.id.act_write_specialist_data_homepage_clear)
    ImageView mActWriteSpecialistDataHomepageClear;
    @BindView(R.id.act_write_specialist_data_root)
    View mParentView;

    /**
     * Path of the specialist icon. showPhoto(0, …) sets it and clearPhoto empties it. It is sent
     * on submit and, outside mode 200, shown in the preview.
     */
    private String specialistPhotoPath;
    /**
     * Path of the home page image. It works like specialistPhotoPath but is set by showPhoto with
     * any type other than 0.
     */
    private String homePagePhotoPath;
    private ProgressDialog loadingDialog;
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Three path lists indexed by photo type: 0 qualification, 1 working certification, 2 other.
     * This is the same order as the three RecyclerViews and the adapters passed to
     * setPhotoAdapters. addPhotos appends to a list and removePhoto drops an entry by position.
     */
    private List<List<String>> photoLists;
    /**
     * Target file for the camera or crop output. requestCapture sets it before the picker starts,
     * and collectPickedPhotos or handleCapturedImage read it back when the result arrives.
     */
    private String capturePath;
    private String specIdCard;
    /**
     * Identity photo paths sent on submit. They come from the "photo_array" extra, or in mode 200
     * from the bean's identityPhoto split on commas.
     */
    private String[] photoArray;
    private CustomerspecialistBean customerBean;
    /**
     * Launch mode from the "from" extra, 0 when absent. With 200 the form is filled from
     * customerBean and the local draft is not loaded. With 201 the back-press warning changes. Any
     * other value loads the draft.
     */
    private int fromType;
    private SpecialistDataDBDao specialistDataDao;
    /**
     * Draft record mirrored from the text rows. In mode 200 it stays null because
     * loadSpecialistData is never called, so every null check below skips it and saveDraft writes
     * nothing.
     */
    private SpecialistDataDB specialistData;
    /**
     * Tells clearPhoto which single image to reset: true for the icon, false for the home page
     * image. onViewClicked sets it before each add or clear.
     */
    private boolean pickingIcon;
    /**
     * Whether the draft row is already in the table. saveDraft uses it to choose update over
     * insert.
     */
    private boolean hasExistingData = false;
    private String specIdcardName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this view, then injects the
        // presenter that initData and the click handlers call.
        WriteSpecialistDataComponentImpl.builder()
                .appComponent(appComponent)
                .writeSpecialistDataModule(new WriteSpecialistDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_specialist_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because fromType and the extras read here decide the branch at the end
        // of this method.
        readIntentExtras();
        bindItemClicks();
        // The lists must exist before fillFromCustomerBean runs, since its addPhotos calls append
        // to them.
        initPhotoLists();
        setupAgreementLink();
        // Runs before the mode branch, so the presenter is prepared before fillFromCustomerBean
        // passes album photos to presenter.addPhotos.
        presenter.initAdapters();
        if (fromType == 200) {
            fillFromCustomerBean();
        } else {
            loadSpecialistData();
        }
    }

    // ==================== 数据初始化方法 ====================

    private void setupAgreementLink() {
        // Makes the text from the first 《 through the first 》 clickable. For "agree 《Terms》",
        // start is the index of 《 and end is one past 》, so both brackets belong to the link.
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        String agreementText = mActWriteDataAgreement.getText().toString().trim();
        mActWriteDataAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(agreementText);
        int startIndex = agreementText.indexOf("《");
        int endIndex = agreementText.indexOf("》") + 1;
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap opens the user agreement page in WebActivity.
                WebActivity.launch(WriteSpecialistDataActivity.this, "/user_agreement.html", "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the link is drawn in this colour without the default
                // underline.
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mActWriteDataAgreement.setText(ss);
    }

    private void loadSpecialistData() {
        // Looks up the single draft row for the current customer id. unique returns null when
        // there is none.
        specialistDataDao = DaoProvider.getSpecialistDataDao(this);
        try {
            specialistData = specialistDataDao.queryBuilder()
                    .where(SpecialistDataDBDao.Properties.CustomerId.eq(TelnemexApp.customerId))
                    .build()
                    .unique();
            // With no row yet, the form starts from an empty record. hasExistingData stays false,
            // so the first saveDraft inserts it.
            if (specialistData == null) {
                specialistData = new SpecialistDataDB();
            }else{
                fillForm(specialistData);
                hasExistingData = true;
            }
        } catch (SQLiteException e) {
            // If the query throws, the form also starts empty, and the fresh record is inserted on
            // the first save.
            specialistData = new SpecialistDataDB();
        }
    }

    private void fillForm(SpecialistDataDB specialistData) {
        // Restores only the text rows; the icon, home page image and photo lists are not part of
        // this record.
        mViewWriteDataContent.setText(specialistData.realName);
        mItemWriteCity.setContent(specialistData.city);
        mItemWriteIndustry.setContent(specialistData.industry);
        mItemWriteExprience.setContent(specialistData.workxprience);
        mItemWriteOrganization.setContent(specialistData.company);
        mItemWriteRealPosition.setContent(specialistData.job);
        mItemWriteGoodAera.setContent(specialistData.goodaera);
        mItemWriteSuccessCase.setContent(specialistData.successcase);
        mItemWriteRealTrainExprience.setContent(specialistData.trainexprience);
        mItemWriteAwards.setContent(specialistData.award);
        mItemWriteSelfIntroduce.setContent(specialistData.selfintroduce);
        mItemWriteWeiboAccount.setContent(specialistData.weibo);
        mItemWriteMediaReport.setContent(specialistData.report);
    }

    private void initPhotoLists() {
        // One list per photo type, in the same order as the three RecyclerViews.
        photoLists = new ArrayList<>();
        photoLists.add(new ArrayList<String>());
        photoLists.add(new ArrayList<String>());
        photoLists.add(new ArrayList<String>());
    }

    private void bindItemClicks() {
        mItemWriteCity.setOnItemClickListener(this);
        mItemWriteIndustry.setOnItemClickListener(this);
        mItemWriteExprience.setOnItemClickListener(this);
        mItemWriteOrganization.setOnItemClickListener(this);
        mItemWriteRealPosition.setOnItemClickListener(this);
        mItemWriteGoodAera.setOnItemClickListener(this);
        mItemWriteSuccessCase.setOnItemClickListener(this);
        mItemWriteRealTrainExprience.setOnItemClickListener(this);
        mItemWriteSelfIntroduce.setOnItemClickListener(this);
        mItemWriteWeiboAccount.setOnItemClickListener(this);
        mItemWriteMediaReport.setOnItemClickListener(this);
        mItemWriteAwards.setOnItemClickListener(this);

        mActWriteDataTitleview.setRightBtnClickListener(WriteSpecialistDataTitleListener.create(this));
    }

    // ==================== 表单预览 ====================

    final void openPreview() {
        // The preview is built from what is currently on screen, not from the saved draft.
        SpecDataPreviewActivity.start(this, buildPreviewBean());
    }

    private SpecDataPreviewBean buildPreviewBean() {
        SpecDataPreviewBean previewBean = new SpecDataPreviewBean();
        previewBean.homePagePhoto = homePagePhotoPath;
        previewBean.spePhoto = specialistPhotoPath;
        // In mode 200 the preview always shows the bean's original photos, even if the icon or
        // home page image was replaced or cleared here.
        if (fromType == 200) {
            previewBean.homePagePhoto = customerBean.homepagePhoto;
            previewBean.spePhoto = customerBean.spePhoto;
        }
        previewBean.speName = mViewWriteDataContent.getText().toString().trim();
        previewBean.goodAera = mItemWriteGoodAera.getContent();
        previewBean.usualCity = mItemWriteCity.getContent();
        previewBean.industry = mItemWriteIndustry.getContent();
        previewBean.industryExperience = mItemWriteExprience.getContent();
        previewBean.company = mItemWriteOrganization.getContent();
        previewBean.job = mItemWriteRealPosition.getContent();
        previewBean.examples = mItemWriteSuccessCase.getContent();
        previewBean.selfIntroduction = mItemWriteSelfIntroduce.getContent();
        previewBean.awardInfo = mItemWriteAwards.getContent();
        previewBean.weibo = mItemWriteWeiboAccount.getContent();
        previewBean.report = mItemWriteMediaReport.getContent();
        previewBean.experience = mItemWriteRealTrainExprience.getContent();
        // The album lists are read from each RecyclerView's adapter, so setPhotoAdapters must
        // already have run when a preview is opened.
        previewBean.qualificationAlbum = ((com.chad.library.adapter.base.BaseQuickAdapter) mActWriteDataQualificationRecyclerview.getAdapter()).getData();
        previewBean.testifyAlbum = ((com.chad.library.adapter.base.BaseQuickAdapter) mActWriteDataWorkingCertificationRecyclerview.getAdapter()).getData();
        previewBean.otherAlbum = ((com.chad.library.adapter.base.BaseQuickAdapter) mActWriteDataOtherCertificationRecyclerview.getAdapter()).getData();
        return previewBean;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. The message is set on every call, and show is
        // skipped when already visible, so repeated calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage("提交信息中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String content) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(content);
        ArmsUtils.snackbarText(content);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public static void startWithPhotos(Context context, String idcarName, String id_card, String[] action, int start_parma) {
        // These extra keys must match readIntentExtras. start_parma becomes fromType, and passing
        // 200 here would make the activity ignore the photo extras and expect a bean instead.
        Intent intent = new Intent(context, WriteSpecialistDataActivity.class);
        intent.putExtra("photo_array", action);
        intent.putExtra("spec_idcard_name", idcarName);
        intent.putExtra("spec_id_card", id_card);
        intent.putExtra("from",start_parma);
        context.startActivity(intent);
    }

    public static void startWithBean(Context context, CustomerspecialistBean bean, int start_param){
        Intent intent = new Intent(context, WriteSpecialistDataActivity.class);
        // Meant for mode 200: readIntentExtras reads the bean only when "from" is 200. The bean
        // travels as a Serializable extra.
        intent.putExtra("customerspecialistbean",bean);
        intent.putExtra("from", start_param);
        context.startActivity(intent);
    }

    private void readIntentExtras() {
        // A missing "from" extra yields 0, which takes the photo-extras branch and the draft path.
        fromType = getIntent().getIntExtra("from", 0);
        if (fromType == 200) {
            customerBean = (CustomerspecialistBean) getIntent().getSerializableExtra("customerspecialistbean");
        }else {
            photoArray = getIntent().getStringArrayExtra("photo_array");
            specIdcardName = getIntent().getStringExtra("spec_idcard_name");
            specIdCard = getIntent().getStringExtra("spec_id_card");
        }
    }

    private void fillFromCustomerBean() {
        mViewWriteDataContent.setText(customerBean.speName);
        mItemWriteCity.setContent(customerBean.usualCity);
        mItemWriteIndustry.setContent(customerBean.industry);
        mItemWriteExprience.setContent(customerBean.industryExperience);
        mItemWriteOrganization.setContent(customerBean.company);
        mItemWriteRealPosition.setContent(customerBean.job);
        mItemWriteGoodAera.setContent(customerBean.antistopDt);
        mItemWriteSuccessCase.setContent(customerBean.examples);
        mItemWriteRealTrainExprience.setContent(customerBean.experience);
        mItemWriteAwards.setContent(customerBean.awardInfo);
        mItemWriteSelfIntroduce.setContent(customerBean.selfIntroduction);
        // A blank weibo or report value shows placeholder text instead of an empty row.
        mItemWriteWeiboAccount.setContent(DateTextUtils.isBlank(customerBean.weibo) ? "暂无内容" :customerBean.weibo);
        mItemWriteMediaReport.setContent(DateTextUtils.isBlank(customerBean.report) ? "暂无内容" :customerBean.report);
        // Type 0 is the icon and type 1 the home page image. showPhoto also records each path for
        // submit.
        showPhoto(0, customerBean.spePhoto);

        showPhoto(1, customerBean.homepagePhoto);
        String qualificationAlbum = customerBean.qualificationAlbum;
        if (!DateTextUtils.isBlank(qualificationAlbum)){
            // Removes the last character, then splits on commas. For "a.jpg,b.jpg," this gives
            // [a.jpg, b.jpg], which go into list 0 and the presenter's first adapter. The next two
            // blocks do the same for lists 1 and 2.
            qualificationAlbum = qualificationAlbum.substring(0, qualificationAlbum.length() - 1);
            addPhotos(0, new ArrayList<>(Arrays.asList(qualificationAlbum.split(","))));
        }
        String testifyAlbum = customerBean.testifyAlbum;
        if (!DateTextUtils.isBlank(testifyAlbum)){
            testifyAlbum = testifyAlbum.substring(0, testifyAlbum.length() - 1);
            addPhotos(1, new ArrayList<>(Arrays.asList(testifyAlbum.split(","))));
        }
        String otherAlbum = customerBean.otherAlbum;
        if (!DateTextUtils.isBlank(otherAlbum)){
            otherAlbum = otherAlbum.substring(0, otherAlbum.length() - 1);
            addPhotos(2, new ArrayList<>(Arrays.asList(otherAlbum.split(","))));
        }
        String identityPhoto = customerBean.identityPhoto;
        // Identity photos fill photoArray, so submit sends them in the same slot as the
        // photo_array extra of the other launch mode.
        photoArray = identityPhoto.split(",");
    }

    @Override
    public void onItemClick(View v) {
        // Codes passed to EditSpecialistDataActivity (101–108) return through onActivityResult.
        // 109 and 110 only select the target row inside pickFromList's listener. 1000 is the
        // domain chooser's result code.
        switch (v.getId()) {
            case R.id.item_write_city: {
                pickCity();
            }
            break;
            case R.id.item_write_industry: {
                pickFromList(AppUtils.getStringArray(R.array.home_titles), 109);
            }
            break;
            case R.id.item_write_exprience: {
                pickFromList(new String[]{"3-5年", "5-8年", "8-10年"}, 110);
            }
            break;
            case R.id.item_write_organization: {
                EditSpecialistDataActivity.start(this, "任职机构", mItemWriteOrganization.getContent(), 107);
            }
            break;
            case R.id.item_write_real_position: {
                EditSpecialistDataActivity.start(this, "所处职位", mItemWriteRealPosition.getContent(), 104);
            }
            break;
            case R.id.item_write_good_aera: {
                AuthChooseDomainActivity.start(this, 1000);
            }
            break;
            case R.id.item_write_self_introduce: {
                EditSpecialistDataActivity.start(this, "自我介绍", mItemWriteSelfIntroduce.getContent(), 103);
            }
            break;
            case R.id.item_write_success_case: {
                EditSpecialistDataActivity.start(this, "成功案例", mItemWriteSuccessCase.getContent(), 105);
            }
            break;
            case R.id.item_write_real_train_exprience: {
                EditSpecialistDataActivity.start(this, "教育背景/培训经历", mItemWriteRealTrainExprience.getContent(), 102);
            }
            break;
            case R.id.item_write_real_awards: {
                EditSpecialistDataActivity.start(this, "获奖情况", mItemWriteAwards.getContent(), 108);
            }
            break;
            case R.id.item_write_weibo_account: {
                EditSpecialistDataActivity.start(this, "微博账号", mItemWriteWeiboAccount.getContent(), 106);
            }
            break;
            case R.id.item_write_media_report: {
                EditSpecialistDataActivity.start(this, "媒体报道", mItemWriteMediaReport.getContent(), 101);
            }
            break;
        }
    }

    private void pickCity() {
        // Starts the address picker with two default area strings from resources.
        AddressPickerTask task = new AddressPickerTask(this, true, 0);
        task.execute(getString(R.string.address_bj), getString(R.string.address_bjs));
        task.setOnAddressSelectListener(new AddressPickerTask.AddressSelectListener() {
            @Override
            public void onAddressPicked2(Province province, City city, County county) {
                // The row shows "province-city": province A and city B give "A-B". The county is
                // ignored. The same text goes into the draft before it is saved.
                mItemWriteCity.setContent(province.getAreaName() + "-" + city.getAreaName());
                if (null != specialistData) {
                    specialistData.city = province.getAreaName() + "-" + city.getAreaName();
                }
                saveDraft();
            }
        });
    }

    private void pickFromList(String[] items, int requestCode) {
        cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker(this, items);
        AppUtils.configurePicker(picker);
        picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // requestCode here is not an activity result; it only picks which row and draft
                // field the chosen item updates.
                switch (requestCode) {
                    case 109:
                        mItemWriteIndustry.setContent(item);
                        if (specialistData!=null) {
                            specialistData.industry = item;
                        }
                        break;
                    case 110:
                        mItemWriteExprience.setContent(item);
                        if (specialistData!=null) {
                            specialistData.workxprience = item;
                        }
                        break;
                }
                // Saves after every pick. When the draft record is null, as in mode 200, saveDraft
                // writes nothing.
                saveDraft();
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, so data is read only when the result is OK.
        if (resultCode == RESULT_OK) {
            // Text from EditSpecialistDataActivity comes back under "intent_result". Each case
            // below copies it into the draft field first, then into the row.
            String result = data.getStringExtra("intent_result");
            switch (requestCode) {
                case 101: {
                    if (specialistData!=null) {
                        specialistData.report = result;
                    }
                    mItemWriteMediaReport.setContent(result);
                }
                break;
                case 102: {
                    if (specialistData!=null) {
                        specialistData.trainexprience = result;
                    }
                    mItemWriteRealTrainExprience.setContent(result);
                }
                break;
                case 103: {
                    if (specialistData!=null) {
                        specialistData.selfintroduce = result;
                    }
                    mItemWriteSelfIntroduce.setContent(result);
                }
                break;
                case 104: {
                    if (specialistData!=null) {
                        specialistData.job = result;
                    }
                    mItemWriteRealPosition.setContent(result);
                }
                break;
                case 105: {
                    if (specialistData!=null) {
                        specialistData.successcase = result;
                    }
                    mItemWriteSuccessCase.setContent(result);
                }
                break;
                case 106: {
                    if (specialistData!=null) {
                        specialistData.weibo = result;
                    }
                    mItemWriteWeiboAccount.setContent(result);
                }
                break;
                case 107: {
                    if (specialistData!=null) {
                        specialistData.company = result;
                    }
                    mItemWriteOrganization.setContent(result);
                }
                break;
                case 108: {
                    if (specialistData!=null) {
                        specialistData.award = result;
                    }
                    mItemWriteAwards.setContent(result);
                }
                break;
                case 111: {
                    if (specialistData!=null) {
                        specialistData.realName = result;
                    }
                    mViewWriteDataContent.setText(result);
                }
                break;
                case 1000: {
                    saveSelectedDomain(data);
                }
                break;
                // Any other code is a photo request: 0–4 from the album, 5–9 from the camera.
                default: {
                    handlePickerResult(requestCode, data);
                }
            }
            // Runs after every successful result, photo results included. Only the draft's text
            // fields can have changed.
            saveDraft();
        }
    }

    private void saveDraft() {
        if (null != specialistData) {
            // Written on every save, so the row stays tied to the current customer for the lookup
            // in loadSpecialistData.
            specialistData.customerId = TelnemexApp.customerId;
            if (hasExistingData) {
                specialistDataDao.update(specialistData);
            } else {
                specialistDataDao.insert(specialistData);
                hasExistingData = true; // the row now exists (a second insert of its id would fail)
            }
        }
    }

    private void saveSelectedDomain(Intent data) {
        // The chosen domains arrive as a single string and are stored and shown unchanged.
        String domains = data.getStringExtra("intent_result_seleted_domain");
        if (specialistData!=null) {
            specialistData.goodaera = domains;
        }
        mItemWriteGoodAera.setContent(domains);
    }

    private void handlePickerResult(int requestCode, Intent data) {
        // Codes up to 4 come from the album, higher ones from the camera (offset by 5)
        if (requestCode <= 4) {
            // For example, 3 (working certification from the album) goes to collectPickedPhotos,
            // while 8 (the same list from the camera) goes to handleCapturedImage.
            collectPickedPhotos(data, requestCode);
        } else {
            handleCapturedImage(requestCode);
        }
    }

    @OnClick({R.id.act_write_data_add_icon,
            R.id.act_write_specialist_data_icon_clear,
            R.id.act_write_data_add_homepage_image,
            R.id.act_write_specialist_data_homepage_clear,
            R.id.act_write_data_submit,
            R.id.view_write_data_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_write_data_add_icon: {
                // pickingIcon is set before the popup so a later clearPhoto knows its target. The
                // popup receives the type separately through op.
                pickingIcon = true;
                showPhotoPopup(0);
            }
            break;
            case R.id.act_write_specialist_data_icon_clear: {
                pickingIcon = true;
                clearPhoto();
            }
            break;
            case R.id.act_write_data_add_homepage_image: {
                pickingIcon = false;
                showPhotoPopup(1);
            }
            break;
            case R.id.act_write_specialist_data_homepage_clear: {
                pickingIcon = false;
                clearPhoto();
            }
            break;
            case R.id.act_write_data_submit: {
                // Every text value is read from the rows at tap time. Photo paths and lists come
                // from the fields kept by showPhoto, clearPhoto, addPhotos and removePhoto.
                presenter.submitForm(
                        mViewWriteDataContent.getText().toString().trim(),
                        specIdCard,
                        specIdcardName,
                        mItemWriteCity.getContent(),
                        mItemWriteIndustry.getContent(),
                        mItemWriteExprience.getContent(),
                        mItemWriteOrganization.getContent(),
                        mItemWriteRealPosition.getContent(),
                        mItemWriteGoodAera.getContent(),
                        mItemWriteSuccessCase.getContent(),
                        mItemWriteRealTrainExprience.getContent(),
                        mItemWriteAwards.getContent(),
                        mItemWriteSelfIntroduce.getContent(),
                        mItemWriteWeiboAccount.getContent(),
                        mItemWriteMediaReport.getContent(),
                        specialistPhotoPath,
                        homePagePhotoPath,
                        photoArray,
                        photoLists);
                // Logs an analytics event once the form has been handed to the presenter.
                MobclickAgent.onEvent(this, "submit_telnemex_info");
            }
            break;
            case R.id.view_write_data_item: {
                // The edited name returns with code 111, which onActivityResult writes to the name
                // view and the draft.
                EditSpecialistDataActivity.start(
                        this,
                        "专家姓名",
                        mViewWriteDataContent.getText().toString().trim(),
                        111);
            }
            break;
        }
    }

    private void clearPhoto() {
        // Reloads the grey add placeholder, hides the clear button and re-enables the add view
        // that showPhoto disabled. The stored path becomes empty, so submit and preview see no
        // image.
        if (pickingIcon) {
            Glide.with(this).load(R.drawable.common_icon_add_gray_bg).into(mActWriteDataAddIcon);
            mActWriteSpecialistDataIconClear.setVisibility(View.GONE);
            mActWriteDataAddIcon.setEnabled(true);
            specialistPhotoPath = "";
        } else {
            Glide.with(this).load(R.drawable.common_icon_add_gray_bg).into(mActWriteDataAddHomepageImage);
            mActWriteSpecialistDataHomepageClear.setVisibility(View.GONE);
            mActWriteDataAddHomepageImage.setEnabled(true);
            homePagePhotoPath = "";
        }
    }

    @Override
    public void showPhotoPopup(int op) {
        // The popup is inflated and configured once, then reused for every photo target.
        if (null == popupView) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_select_photo_and_video, null);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, this);
        }
        // Listeners are rebound on every show so the album and camera buttons act on the current
        // op.
        bindPhotoPopup(popupView, op);
        popupWindow.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window behind the popup.
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    private void bindPhotoPopup(View popup, int op) {
        TextView tvAlbum = (TextView) popup.findViewById(R.id.txt_dialog_album);
        TextView tvPhoto = (TextView) popup.findViewById(R.id.txt_dialog_photo);
        TextView tvCancel = (TextView) popup.findViewById(R.id.txt_dialog_cancel);

        tvAlbum.setOnClickListener(v -> onAlbumSelected(op, v));
        tvPhoto.setOnClickListener(v -> onCameraSelected(op, v));
        tvCancel.setOnClickListener(v -> onPopupCancel(v));
    }

    private void onAlbumSelected(int position, View v) {
        popupWindow.dismiss();
        // The album request code equals the target: 0 icon, 1 home page, 2–4 the three photo
        // lists.
        requestCapture(1, position);
    }

    private void onCameraSelected(int position, View v) {
        popupWindow.dismiss();
        // Camera codes are offset by 5. The qualification list (2) becomes 7, which
        // handlePickerResult sends to handleCapturedImage.
        requestCapture(2, position + 5);
    }

    private void onPopupCancel(View v) {
        popupWindow.dismiss();
    }

    private void requestCapture(int action, int start_param) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // List targets 2 and 3 allow up to 5 picks and target 4 up to 10, matching the max
                // counts in setPhotoAdapters. Every other code, including all camera codes 5–9,
                // picks a single image.
                boolean multiSelect = false;
                int maxPick = 1;
                int cropWidth = 0;
                int cropHeight = 0;

                // Determine single/multi mode and max picks
                if (start_param >= 2 && start_param < 4) {
                    multiSelect = true;
                    maxPick = 5;
                } else if (start_param == 4) {
                    multiSelect = true;
                    maxPick = 10;
                } else {
                    multiSelect = false;
                    maxPick = 1;
                }

                // Camera mode needs temp path
                if (action == 2) {
                    // The camera writes to a new temp file whose path is kept in capturePath for
                    // the result handlers.
                    capturePath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
                }

                // Only the icon and the home page image are cropped
                boolean needCrop = false;
                // The icon (0, 5) and the home page image (1, 6) are cropped. A fresh temp path is
                // generated for the crop output, replacing any camera path set just above.
                if (start_param < 2 || start_param == 5 || start_param == 6) {
                    needCrop = true;
                    capturePath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
                }

                // Determine final crop size
                if ((start_param == 0 || start_param == 5)) {
                    cropWidth = 1000;
                    cropHeight = 1000;
                }
                if (start_param == 1 || start_param == 6) {
                    cropWidth = 3200;
                    cropHeight = 1800;
                }

                // Launch picker
                launchPicker(action, start_param, needCrop, WriteSpecialistDataActivity.this, capturePath, multiSelect, maxPick, cropWidth, cropHeight);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), presenter.errorHandler);
    }

    private void launchPicker(int action_type, int start_param, boolean needCrop, Context context, String capture_path, boolean multiSelect, int max_pick, int crop_width, int crop_height) {
        // start_param is passed through as the request code, so onActivityResult receives the same
        // 0–9 value chosen here.
        PickImageActivity.start((Activity) context, start_param, action_type, capture_path, multiSelect, max_pick, true, needCrop, crop_width, crop_height);
    }

    // ==================== 图片结果处理 ====================

    private void collectPickedPhotos(Intent data, int requestCode) {
        // Collects absolute paths from the result. Album code 3 with two photos yields two paths,
        // which go into list 1.
        List<PhotoInfo> photoList = PickerContract.getPhotos(data);
        // For codes 3 and 4 a missing photo list shows an error toast and stops. For codes 0–2 it
        // continues with an empty list.
        if (photoList == null && requestCode > 2) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return;
        }

        List<String> images = new ArrayList<>();
        if (photoList != null) {
            for (int i = 0; i < photoList.size(); i++) {
                images.add(photoList.get(i).getAbsolutePath());
            }
        }

        // The icon and home page image use capturePath, the crop output prepared in
        // requestCapture, rather than the returned list.
        if (requestCode < 2) {
            showPhoto(requestCode, capturePath);
        } else {
            addPhotos(requestCode - 2, images);
        }
    }

    private void handleCapturedImage(int requestCode) {
        // A blank capturePath becomes an empty File. The method returns quietly if no path was set
        // or the file was never written.
        File capturedFile = new File(DateTextUtils.isBlank(capturePath) ? "" : capturePath);
        if (DateTextUtils.isBlank(capturePath) || !capturedFile.exists()) {
            return;
        }
        List<String> images = new ArrayList<>();
        images.add(capturePath);
        // Subtracting 5 gives the target: 5 is the icon, 6 the home page image, and 7–9 become
        // lists 0–2 after the further minus 2.
        if (requestCode - 5 < 2) {
            showPhoto(requestCode - 5, capturePath);
        } else {
            addPhotos((requestCode - 5) - 2, images);
        }
    }

    private void addPhotos(int type, List<String> picturePaths) {
        // The same paths and type index go to the local list and to the presenter, which handles
        // the adapter side.
        photoLists.get(type).addAll(picturePaths);
        presenter.addPhotos(picturePaths, type);
    }

    private void showPhoto(int type, String picturePath) {
        // Type 0 is the icon; any other value is treated as the home page image.
        if (type == 0) {
            mActWriteSpecialistDataIconClear.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(picturePath, mActWriteDataAddIcon);
            this.specialistPhotoPath = picturePath;
            // The add view is disabled while an image is shown, so only the clear button can
            // change it; clearPhoto re-enables it.
            mActWriteDataAddIcon.setEnabled(false);
        } else {
            mActWriteSpecialistDataHomepageClear.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(picturePath, mActWriteDataAddHomepageImage);
            this.homePagePhotoPath = picturePath;
            mActWriteDataAddHomepageImage.setEnabled(false);
        }
    }

    @Override
    public void setPhotoAdapters(List<PublishPhotoAdapter> adapters) {
        // Each list is a four-column grid, and one SpaceItemDecoration instance is shared by all
        // three. Max counts 5, 5 and 10 match the pick limits in requestCapture. Adapter order 0–2
        // matches photoLists.
        mActWriteDataQualificationRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        SpaceItemDecoration spaceDecor = new SpaceItemDecoration(5);
        mActWriteDataQualificationRecyclerview.addItemDecoration(spaceDecor);
        adapters.get(0).setMaxCount(5);
        mActWriteDataQualificationRecyclerview.setAdapter(adapters.get(0));

        mActWriteDataWorkingCertificationRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mActWriteDataWorkingCertificationRecyclerview.addItemDecoration(spaceDecor);
        adapters.get(1).setMaxCount(5);
        mActWriteDataWorkingCertificationRecyclerview.setAdapter(adapters.get(1));

        mActWriteDataOtherCertificationRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mActWriteDataOtherCertificationRecyclerview.addItemDecoration(spaceDecor);
        adapters.get(2).setMaxCount(10);
        mActWriteDataOtherCertificationRecyclerview.setAdapter(adapters.get(2));
    }

    @Override
    public void removePhoto(int position, int type) {
        // Drops the path at position from that type's list, so it is no longer sent on submit.
        photoLists.get(type).remove(position);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only leaves through the dialog's confirm
        // button; cancel stays on the form. In mode 201 the warning says only the text will be
        // kept; otherwise it says the changes will not take effect.
        if (fromType == 201) {
            new AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("退出后，你填写的专家资料只会保存文字")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
                }).setNegativeButton("取消", null).show();
        }else{
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("退出后，你修改的专家资料将不会生效")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }
}
