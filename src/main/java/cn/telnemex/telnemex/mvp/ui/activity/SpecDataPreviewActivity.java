/*
 * Shows a read-only preview of an expert's profile from a SpecDataPreviewBean passed in the
 * launching Intent. start puts the bean under the "specinfobean" key, and bindPreviewData reads it
 * back, loads the cover and portrait images and fills each text field. setupRecyclerViews then
 * drops the last entry of each of the three photo albums and shows the rest in four-column grids.
 * The bean comes only from the Intent, so the screen must be started with it; the remaining view
 * callbacks only show snackbars, start activities or finish.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SmartExpandTextView;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.di.DaggerSpecDataPreviewComponent;
import cn.telnemex.telnemex.di.module.SpecDataPreviewModule;
import cn.telnemex.telnemex.mvp.adapter.SimplePhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.SentinelContract;
import cn.telnemex.telnemex.mvp.model.bean.SpecDataPreviewBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.SpecDataPreviewPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 专家个人数据预览
 */
public class SpecDataPreviewActivity extends BaseActivity<SpecDataPreviewPresenter>
        implements SentinelContract.SentinelView {

    @BindView(R.id.frag_spec_basic_info_name)
    TextView mFragSpecBasicInfoName;
    @BindView(R.id.frag_spec_basic_info_goodaera)
    TextView mFragSpecBasicInfoGoodaera;
    @BindView(R.id.frag_spec_basic_info_city)
    TextView mFragSpecBasicInfoCity;
    @BindView(R.id.frag_spec_basic_info_industry)
    TextView mFragSpecBasicInfoIndustry;
    @BindView(R.id.frag_specia_basic_info_experience)
    TextView mFragSpeciaBasicInfoExperience;
    @BindView(R.id.frag_spec_basic_info_organization)
    TextView mFragSpecBasicInfoOrganization;
    @BindView(R.id.frag_spec_basic_info_position)
    TextView mFragSpecBasicInfoPosition;
    @BindView(R.id.frag_specia_basic_info_sucesscase)
    SmartExpandTextView mFragSpeciaBasicInfoSucesscase;
    @BindView(R.id.frag_specia_basic_info_selfintroduce)
    SmartExpandTextView mFragSpeciaBasicInfoSelfintroduce;
    @BindView(R.id.frag_specia_basic_info_education_experience)
    SmartExpandTextView mFragSpeciaBasicInfoEducationExperience;
    @BindView(R.id.frag_specia_basic_info_award)
    SmartExpandTextView mFragSpeciaBasicInfoAward;
    @BindView(R.id.frag_spec_basic_info_weibo)
    TextView mFragSpecBasicInfoWeibo;
    @BindView(R.id.frag_spec_basic_info_media_report)
    TextView mFragSpecBasicInfoMediaReport;

    @BindView(R.id.frag_spec_home_page_image)
    ImageView mFragSpecHomePageImage;
    @BindView(R.id.frag_spec_home_page_icon)
    ImageView mFragSpecHomeIcon;

    /**
     * Set in bindPreviewData from the Intent and then read by setupRecyclerViews and
     * trimPlaceholderAlbums; it is null until initData runs.
     */
    private SpecDataPreviewBean previewBean;
    @BindView(R.id.act_preview_recyclerview_qualification)
    RecyclerView mActPreviewRecyclerviewQualification;
    @BindView(R.id.act_preview_recyclerview_working)
    RecyclerView mActPreviewRecyclerviewWorking;
    @BindView(R.id.act_preview_recyclerview_other)
    RecyclerView mActPreviewRecyclerviewOther;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter, with the module holding this activity as the view.
        DaggerSpecDataPreviewComponent
                            .builder()
                            .appComponent(appComponent)
                            .specDataPreviewModule(new SpecDataPreviewModule(this))//传入View
                            .build()
                            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_spec_data_preview;
    }

    /**
     * The key must match the one bindPreviewData reads, and the bean is read back there with
     * getSerializableExtra.
     */
    public static void start(Context context, SpecDataPreviewBean bean) {
        Intent intent = new Intent(context, SpecDataPreviewActivity.class);
        intent.putExtra("specinfobean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindPreviewData();
    }

    private void bindPreviewData() {
        // If the activity was started without this extra, previewBean is null and the next line
        // throws; start is the way to supply it.
        previewBean = (SpecDataPreviewBean) getIntent()
                .getSerializableExtra("specinfobean");
        ImageLoader2.loadImage(previewBean.homePagePhoto, mFragSpecHomePageImage);
        ImageLoader2.loadImage(previewBean.spePhoto, mFragSpecHomeIcon);
        mFragSpecBasicInfoName.setText(previewBean.speName);
        mFragSpecBasicInfoGoodaera.setText(previewBean.goodAera);
        mFragSpecBasicInfoCity.setText(previewBean.usualCity);
        mFragSpecBasicInfoIndustry.setText(previewBean.industry);
        mFragSpeciaBasicInfoExperience.setText(previewBean.industryExperience);

        mFragSpecBasicInfoOrganization.setText(previewBean.company);
        mFragSpecBasicInfoPosition.setText(previewBean.job);
        mFragSpeciaBasicInfoSucesscase.setText(previewBean.examples);
        mFragSpeciaBasicInfoSelfintroduce.setText(previewBean.selfIntroduction);
        mFragSpeciaBasicInfoEducationExperience.setText(previewBean.experience);

        mFragSpeciaBasicInfoAward.setText(previewBean.awardInfo);
        mFragSpecBasicInfoWeibo.setText(previewBean.weibo);
        mFragSpecBasicInfoMediaReport.setText(previewBean.report);


        // Must come after previewBean is set, since the albums are read from it.
        setupRecyclerViews();

    }

    /**
     * The three lists share one setup: four columns, a single SpaceItemDecoration instance, and a
     * SimplePhotoAdapter over the bean's album lists, which the adapters receive after trimming.
     */
    private void setupRecyclerViews() {
        // Trimming runs before the adapters are built, so they see the shortened lists; an album
        // of 4 entries shows 3 photos.
        trimPlaceholderAlbums();
        SimplePhotoAdapter qualificationAlbumAdapter = new SimplePhotoAdapter(R.layout.item_simple_photo, previewBean.qualificationAlbum);
        SimplePhotoAdapter workingAlbumAdapter = new SimplePhotoAdapter(R.layout.item_simple_photo, previewBean.testifyAlbum);
        SimplePhotoAdapter otherAlbumAdapter = new SimplePhotoAdapter(R.layout.item_simple_photo, previewBean.otherAlbum);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(5);
        mActPreviewRecyclerviewQualification.setLayoutManager(new GridLayoutManager(this, 4));
        mActPreviewRecyclerviewWorking.setLayoutManager(new GridLayoutManager(this, 4));
        mActPreviewRecyclerviewOther.setLayoutManager(new GridLayoutManager(this, 4));
        mActPreviewRecyclerviewQualification.addItemDecoration(itemDecoration);
        mActPreviewRecyclerviewWorking.addItemDecoration(itemDecoration);
        mActPreviewRecyclerviewOther.addItemDecoration(itemDecoration);
        mActPreviewRecyclerviewQualification.setAdapter(qualificationAlbumAdapter);
        mActPreviewRecyclerviewWorking.setAdapter(workingAlbumAdapter);
        mActPreviewRecyclerviewOther.setAdapter(otherAlbumAdapter);
    }

    // 去掉每个相册的最后一项
    private void trimPlaceholderAlbums() {
        // size()-1 is an int, so remove(int) deletes by index. Every album must hold at least one
        // entry, because an empty one gives index -1 and the call throws. The lists are changed in
        // place on the bean, so running this twice would drop a second entry.
        previewBean.qualificationAlbum.remove(previewBean.qualificationAlbum.size() - 1);
        previewBean.testifyAlbum.remove(previewBean.testifyAlbum.size() - 1);
        previewBean.otherAlbum.remove(previewBean.otherAlbum.size() - 1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws for a null message; otherwise the message is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws for a null intent before handing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
