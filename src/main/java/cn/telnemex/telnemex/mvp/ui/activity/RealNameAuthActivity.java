/*
 * Collects a real name, an ID number and photos of both ID card sides, keeps them in a local
 * SpecialistDataDB row for TelnemexApp.customerId, and submits them through the presenter.
 * initData prefills the text fields from a stored row and turns the agreement text into a link.
 * Tapping a card area sets isFrontSide, asks for camera permission and opens PickImageActivity
 * writing to a new photoPath; onActivityResult then shows that file on the side isFrontSide names
 * and records it in imagePaths. These three fields are shared across calls, so the side must be
 * set before a photo is requested. The next button copies the fields into the row, inserts or
 * updates it, then calls submitAuth.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.di.RealNameAuthComponentImpl;
import cn.telnemex.telnemex.di.module.RealNameAuthModule;
import cn.telnemex.telnemex.greendao.gen.SpecialistDataDBDao;
import cn.telnemex.telnemex.mvp.contract.NullContract;
import cn.telnemex.telnemex.mvp.model.bean.db.SpecialistDataDB;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.RealNameAuthPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 实名认证界面
 *
 */
public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter> implements NullContract.NullView{

    /**
     * Output file the picker writes to; replaced by a new temp path on each request, and read back
     * in handleImageResult.
     */
    private String photoPath;
    private SpecialistDataDBDao dao;
    /**
     * Row edited on this screen; never null after loadStoredIdentity, since every path there
     * assigns it.
     */
    private SpecialistDataDB specialistData;
    /**
     * Decides insert or update in saveSpecialistData: false until a row is found or first
     * inserted.
     */
    private boolean hasRecord = false;
    @BindView(R.id.act_real_name_idcard_front_iv)
    ImageView mActRealNameIdcardFrontIv;
    @BindView(R.id.act_real_name_idcard_front_rl)
    RelativeLayout mActRealNameIdcardFrontRl;
    @BindView(R.id.act_real_name_idcard_back_iv)
    ImageView mActRealNameIdcardBackIv;
    @BindView(R.id.act_real_name_idcard_back_rl)
    RelativeLayout mActRealNameIdcardBackRl;
    @BindView(R.id.act_auth_agreement)
    TextView mActAuthAgreement;
    @BindView(R.id.act_auth_next_btn)
    TextView mActAuthNextBtn;
    @BindView(R.id.et_realname)
    EditText mEtRealname;
    @BindView(R.id.et_id_number)
    DeletableEditText mEtIdNumber;
    @BindView(R.id.act_real_name_idcard_front_clear)
    ImageView mActRealNameIdcardFrontClear;
    @BindView(R.id.act_real_name_idcard_back_clear)
    ImageView mActRealNameIdcardBackClear;
    @BindView(R.id.act_real_name_auth_parent)
    LinearLayout mActRealNameAuthParent;

    /**
     * Which card side the pending or cleared photo belongs to; set by onViewClicked before each
     * request or clear.
     */
    private boolean isFrontSide;
    /**
     *  图片存储数组(第一个是正面，第二个是背面)
     */
    private String[] imagePaths;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with a module holding this view, and injects the presenter
        // used for submitting.
        RealNameAuthComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new RealNameAuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the user can submit, since saveSpecialistData and the submit branch
        // dereference dao and specialistData.
        loadStoredIdentity();
        setupAgreementText();
        // The two slots start null and are filled only by new photos or cleared to an empty
        // string; stored paths are not copied in.
        imagePaths = new String[2];
    }

    private void loadStoredIdentity() {
        // Looks up the row whose customerId matches the current user; unique returns null when
        // none exists.
        dao = DaoProvider.getSpecialistDataDao(this);
        try {
            specialistData = dao.queryBuilder().where(SpecialistDataDBDao.Properties.CustomerId.eq(TelnemexApp.customerId)).build().unique();
            if (specialistData == null) {
                specialistData = new SpecialistDataDB();
            } else {
                mEtRealname.setText(specialistData.idCardName);
                mEtIdNumber.setText(specialistData.idCardNum);
                // Moves each cursor to the end of the prefilled text so typing continues after it.
                mEtRealname.setSelection(specialistData.idCardName.length());
                mEtIdNumber.setSelection(specialistData.idCardNum.length());
                hasRecord = true;
            }
        } catch (SQLiteException e) {
            // A database error is treated like having no row: a fresh bean with hasRecord still
            // false, so the next save inserts.
            specialistData = new SpecialistDataDB();
        }
    }

    /**
     * Stamps the current customer id, then inserts once and updates afterwards: the first submit
     * with no row inserts and sets hasRecord, a second submit updates that row.
     */
    private void saveSpecialistData() {
        specialistData.customerId = TelnemexApp.customerId;
        if (hasRecord) {
            dao.update(specialistData);
        } else {
            dao.insert(specialistData);
            hasRecord = true;
        }
    }

    /*************************************用户协议部分***************************************/
    private void setupAgreementText() {
        // Uses the text already set on the TextView, trimmed, as the span source.
        String agreementTxt = mActAuthAgreement.getText().toString().trim();

        //给textView设置监听跳转
        mActAuthAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = agreementTxt;
        SpannableString spannableString=new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击的操作
                WebActivity.launch(RealNameAuthActivity.this,"/user_agreement.html","用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //显示下划线
                ds.setUnderlineText(true);
                //链接颜色
                ds.setColor(Color.parseColor("#1da1f2"));

            }
        }, agreementTxt.indexOf("《"),agreementTxt.indexOf("》")+1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mActAuthAgreement.setText(spannableString);
    }

    /**************************************mvp部分*************************************************/

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null messages or intents fail right here rather than inside the snackbar or activity
        // launch.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    /***************************************分割线** 实名认证部分**********************************/

    @OnClick({R.id.act_real_name_idcard_front_clear, R.id.act_real_name_idcard_front_rl,
              R.id.act_real_name_idcard_back_clear, R.id.act_real_name_idcard_back_rl,R.id.act_auth_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 重新拍摄
            case R.id.act_real_name_idcard_front_clear:
                // Clearing a side resets it to its placeholder and empties its imagePaths slot.
                isFrontSide = true;
                showIdCardPlaceholder();
                break;
            // 身份证正面
            case R.id.act_real_name_idcard_front_rl:
                isFrontSide = true;
                // Passes 2 and 200; requestIdCardPhoto makes a fresh photoPath only when the first
                // value is 2, so every card request writes to a new file.
                requestIdCardPhoto(2, 200);
                break;
            // 重新拍摄
            case R.id.act_real_name_idcard_back_clear:
                isFrontSide = false;
                showIdCardPlaceholder();
                break;
            // 身份证反面
            case R.id.act_real_name_idcard_back_rl:
                isFrontSide = false;
                requestIdCardPhoto(2, 200);
                break;
            // 提交用户验证
            case R.id.act_auth_next_btn:
                // The record gets the trimmed text fields each time, while a card path is
                // overwritten only by a non-blank slot, so a saved path survives a side that was
                // not re-shot.
                specialistData.idCardName = getRealName();
                specialistData.idCardNum = getIdNumber();
                if (!DateTextUtils.isBlank(imagePaths[0])) {
                    specialistData.idCardFrontPath = imagePaths[0];
                }
                if (!DateTextUtils.isBlank(imagePaths[1])) {
                    specialistData.idCardBackPath = imagePaths[1];
                }
                saveSpecialistData();

                // The row is saved locally before the presenter call, so the entered data is kept
                // whatever the submit result.
                presenter.submitAuth(this,getRealName(),getIdNumber(),imagePaths);
                break;

        }
    }

    /**
     *获取身份证号
     */
    private String getIdNumber(){
        return mEtIdNumber.getText().toString().trim();
    }

    /**
     * 获取真实姓名
     */
    private String getRealName(){
        return mEtRealname.getText().toString().trim();
    }

    /**
     * Shows the sample picture for the chosen side, brings back its tap area, hides its clear
     * button and empties its path slot.
     */
    private void showIdCardPlaceholder() {
        if (isFrontSide) {
            Glide
                    .with(this)
                    .load(R.drawable.idcard_holding)
                    .into(mActRealNameIdcardFrontIv);
            mActRealNameIdcardFrontRl.setVisibility(View.VISIBLE);
            mActRealNameIdcardFrontClear.setVisibility(View.GONE);
            imagePaths[0] = "";

        } else {
            Glide
                    .with(this)
                    .load(R.drawable.idcard_back)
                    .into(mActRealNameIdcardBackIv);
            mActRealNameIdcardBackRl.setVisibility(View.VISIBLE);
            mActRealNameIdcardBackClear.setVisibility(View.GONE);
            imagePaths[1] = "";
        }
    }


    /**
     * 请求身份证照片
     */
    private void requestIdCardPhoto(final int SOURCE_TYPE, final int REQ_CODE) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A UUID name in the temp storage folder keeps each capture from overwriting the
                // previous file.
                if (SOURCE_TYPE == 2) {
                    photoPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
                }
                startPickImage(SOURCE_TYPE, REQ_CODE, false, RealNameAuthActivity.this,
                        photoPath, true,1);
            }

            // A denied permission does nothing, so the screen stays unchanged with no picker
            // opened.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(RealNameAuthActivity.this), presenter.mErrorHandler);
    }

    /**
     * @param sourceType        图片来源
     * @param reqCode           请求码
     * @param isProtectedImage  是否为加密图
     * @param context           上下文对象
     * @param outPutPath        剪切图存储路径
     * @param needCrop          是否需要裁剪 (true 需要  false 不需要)
     * @param maxSelectNum      最大选择数量
     */
    private void startPickImage(final int sourceType, final int reqCode, final boolean isProtectedImage, Context context, String outPutPath,
                                boolean needCrop, int maxSelectNum) {
        // Casts the context to Activity, so callers must pass an Activity; the remaining arguments
        // go straight to the picker.
        PickImageActivity.start((Activity) context, reqCode, sourceType, outPutPath, needCrop, maxSelectNum, true, isProtectedImage, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED goes on; handleImageResult then acts only if a
        // file exists at photoPath.
        if (resultCode != Activity.RESULT_CANCELED){
            handleImageResult();
        }
    }

    private void handleImageResult() {
        // photoPath can be null if no photo was ever requested, so the File is only built for a
        // non-blank path.
        File file = DateTextUtils.isBlank(photoPath) ? null : new File(photoPath);
        // The && short-circuits, so file is only dereferenced when it was built from a non-blank
        // path.
        if (!DateTextUtils.isBlank(photoPath) && file.exists()) {
            showClearButton();
            // isFrontSide still holds the side chosen before the picker opened, which routes the
            // photo to the right view and slot.
            if (isFrontSide) {
                ImageLoader2.loadImage(photoPath, mActRealNameIdcardFrontIv);
                specialistData.idCardFrontPath = photoPath;
                imagePaths[0] = photoPath;
            } else {
                ImageLoader2.loadImage(photoPath, mActRealNameIdcardBackIv);
                specialistData.idCardBackPath = photoPath;
                imagePaths[1] = photoPath;
            }
        }
    }

    /**
     * 显示清除按钮(身份证图片)
     */
    private void showClearButton() {
        // Swaps the chosen side's tap area for its clear button, the reverse of
        // showIdCardPlaceholder.
        if (isFrontSide) {
            mActRealNameIdcardFrontRl.setVisibility(View.GONE);
            mActRealNameIdcardFrontClear.setVisibility(View.VISIBLE);
        } else {
            mActRealNameIdcardBackRl.setVisibility(View.GONE);
            mActRealNameIdcardBackClear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens this screen from any context; no extras are passed, since the screen reads its data
     * from the database.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RealNameAuthActivity.class);
        context.startActivity(intent);
    }

}
