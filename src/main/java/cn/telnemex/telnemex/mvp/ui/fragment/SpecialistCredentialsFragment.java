/*
 * Shows a specialist's three credential photo albums in three three-column grids and opens a
 * full-screen preview when a photo is tapped. Data arrives only through the event bus:
 * onGetSpecInfo receives the specialist page bean and passes it to showSpecCredentials. That
 * method splits each comma-separated album string into a list, builds one adapter per album and
 * attaches it to its RecyclerView. Each click handler splits the same album string again, so the
 * tapped position indexes the same list the grid shows. openImagePreview then starts the preview
 * activity with that list and index.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecialistCredentialsComponent;
import cn.telnemex.telnemex.di.module.SpecialistCredentialsModule;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.StubContract2;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;
import cn.telnemex.telnemex.mvp.model.bean.ImagePreviewBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.presenter.SpecialistCredentialsPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>
 * 专家资质
 */
public class SpecialistCredentialsFragment extends BaseFragment<SpecialistCredentialsPresenter> implements StubContract2.StubView {
    /**
     * Filled from the layout by the view binder once the view is inflated; shows the
     * qualificationAlbum photos.
     */
    @BindView(R.id.act_write_data_qualification_recyclerview)
    RecyclerView mActWriteDataQualificationRecyclerview;
    /**
     * Shows the testifyAlbum photos.
     */
    @BindView(R.id.act_write_data_working_certification_recyclerview)
    RecyclerView mActWriteDataWorkingCertificationRecyclerview;
    @BindView(R.id.act_write_data_other_certification_recyclerview)
    RecyclerView mActWriteDataOtherCertificationRecyclerview;
    /**
     * Holds the three grids; it is hidden and the no-data text shown only when all three albums
     * are blank.
     */
    @BindView(R.id.frag_spec_credential_ll)
    LinearLayout mFragSpecCredentialLl;
    @BindView(R.id.frag_spec_credential_nodata)
    TextView mFragSpecCredentialNodata;

    /**
     * Takes no arguments; everything the fragment shows arrives later through the spec_info event.
     */
    public static SpecialistCredentialsFragment newInstance() {
        return new SpecialistCredentialsFragment();
    }

    /**
     * Builds the injection component with this fragment as the view handed to the module, then
     * injects this fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSpecialistCredentialsComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .module(new SpecialistCredentialsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialist_credentials, container, false);
    }

    /**
     * Left empty: nothing is loaded here, and the content waits for the spec_info event.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs on the main thread for every event posted with the tag spec_info, so views are touched
     * on the UI thread; each event rebuilds all three grids.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "spec_info")
    public void onGetSpecInfo(SpecHomePageBean specHomePageBean) {
        showSpecCredentials(specHomePageBean);
    }

    /**
     * 显示专家资质数据
     */
    private void showSpecCredentials(SpecHomePageBean specHomePageBean) {
        // The event bean and its customerspecialist must be non-null, since both are dereferenced
        // without checks.
        CustomerspecialistBean customerspecialist = specHomePageBean.customerspecialist;
        String qualificationAlbum = customerspecialist.qualificationAlbum;
        String testifyAlbum = customerspecialist.testifyAlbum;
        String otherAlbum = customerspecialist.otherAlbum;
        // The no-data text replaces the grid container only when all three albums are blank. The
        // method does not return here, so the three grids still get adapters, each with an empty
        // list.
        if (DateTextUtils.isBlank(qualificationAlbum) && DateTextUtils.isBlank(testifyAlbum) && DateTextUtils.isBlank(otherAlbum)) {
            mFragSpecCredentialNodata.setVisibility(View.VISIBLE);
            mFragSpecCredentialLl.setVisibility(View.GONE);
        }
        // Each adapter gets its own fresh list from splitImageList; the final 0 argument is passed
        // through unchanged.
        PublishPhotoAdapter qualificationAdapter = new PublishPhotoAdapter(R.layout.item_photo, splitImageList(qualificationAlbum), 0);
        PublishPhotoAdapter testifyAdapter = new PublishPhotoAdapter(R.layout.item_photo, splitImageList(testifyAlbum), 0);
        PublishPhotoAdapter otherAdapter = new PublishPhotoAdapter(R.layout.item_photo, splitImageList(otherAlbum), 0);
        // The album string is captured by the listener, so a tap rebuilds the same list and the
        // adapter position maps straight onto it.
        qualificationAdapter.setOnItemClickListener((adapter, view, position) -> onQualificationItemClick(qualificationAlbum, adapter, view, position));
        testifyAdapter.setOnItemClickListener((adapter, view, position) -> onWorkingItemClick(testifyAlbum, adapter, view, position));
        otherAdapter.setOnItemClickListener((adapter, view, position) -> onOtherItemClick(otherAlbum, adapter, view, position));
        // One decoration instance with the value 5 is shared by all three grids; addItemDecoration
        // appends, so each call adds it to a grid once more.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(5);
        // Three columns per row: with five photos the rows hold 3 and 2.
        mActWriteDataQualificationRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mActWriteDataQualificationRecyclerview.addItemDecoration(spaceItemDecoration);
        mActWriteDataQualificationRecyclerview.setAdapter(qualificationAdapter);
        mActWriteDataWorkingCertificationRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mActWriteDataWorkingCertificationRecyclerview.addItemDecoration(spaceItemDecoration);
        mActWriteDataWorkingCertificationRecyclerview.setAdapter(testifyAdapter);
        mActWriteDataOtherCertificationRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mActWriteDataOtherCertificationRecyclerview.addItemDecoration(spaceItemDecoration);
        mActWriteDataOtherCertificationRecyclerview.setAdapter(otherAdapter);
    }

    /**
     * For qualificationAlbum "a.jpg,b.jpg", tapping position 1 opens the preview at index 1,
     * showing b.jpg. The adapter and view arguments are not used.
     */
    final void onQualificationItemClick(String qualificationAlbum, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        openImagePreview(splitImageList(qualificationAlbum), i);
    }

    /**
     * Works like the qualification handler but is fed the testify album; the parameter name does
     * not change which album it gets.
     */
    final void onWorkingItemClick(String qualificationAlbum, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        openImagePreview(splitImageList(qualificationAlbum), i);
    }

    final void onOtherItemClick(String qualificationAlbum, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        openImagePreview(splitImageList(qualificationAlbum), i);
    }


    /**
     * 打开图片预览
     */
    private void openImagePreview(List<String> imageList, int position) {
        // Packs the list and the starting index into a bean and starts ImagePreviewActivity from
        // the fragment's context.
        ImagePreviewBean previewBean = new ImagePreviewBean();
        previewBean.imageList = imageList;
        previewBean.index = position;
        ImagePreviewActivity.start(mContext, previewBean);
    }

    /**
     * 拆分图片路径
     */
    private List<String> splitImageList(String images) {
        String[] split;
        List<String> strings = new ArrayList<>();
        // A blank album yields a new empty list, so callers never get null and the grid simply
        // shows nothing.
        if (DateTextUtils.isBlank(images)) {
            return strings;
        }
        // String.split drops trailing empty pieces but keeps inner ones: "a,b," gives [a, b],
        // while "a,,b" gives [a, , b], and that empty entry still becomes a grid cell. Pieces are
        // not trimmed, so "a, b" keeps the leading space in " b".
        split = images.split(",");
        for (int i = 0; i < split.length; i++) {
            strings.add(split[i]);
        }
        return strings;

    }


    /**
     * setData, the loading hooks and killMyself are empty, so calls to them leave this screen
     * unchanged.
     */
    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Throws on a null message, then shows it in a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Throws on a null intent, then starts it through ArmsUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
