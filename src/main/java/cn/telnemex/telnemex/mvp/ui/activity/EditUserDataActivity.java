/*
 * Shows a form for editing a user's profile, prefilled from the UserInfoBean carried by the
 * launching Intent, and hands the edited values to the presenter. Clicks on the birthday, sex,
 * city and industry rows open pickers that write straight into TextViews. The getters read those
 * TextViews back, so the views themselves hold the form state. The avatar row opens a bottom popup
 * that asks for camera permission. Once permission is granted, a temp path is generated and an
 * image-pick screen is started for it. onActivityResult then accepts a file found at that path as
 * the icon path sent on submit.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AddressPickerTask;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerEditUserDataComponent;
import cn.telnemex.telnemex.di.module.EditUserDataModule;
import cn.telnemex.telnemex.mvp.contract.SubmitContract;
import cn.telnemex.telnemex.mvp.model.bean.UserInfoBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.EditUserDataPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class EditUserDataActivity extends BaseActivity<EditUserDataPresenter> implements SubmitContract.SubmitView {
    @BindView(R.id.act_edit_next)
    ImageView mActEditNext;
    @BindView(R.id.act_edit_user_data_icon)
    ImageView mActEditUserDataIcon;
    @BindView(R.id.act_edit_user_data_icon_rl)
    RelativeLayout mActEditUserDataIconRl;
    @BindView(R.id.act_edit_tv2)
    TextView mActEditTv2;
    @BindView(R.id.act_edit_user_data_nickname)
    EditText mActEditUserDataNickname;
    @BindView(R.id.act_edit_tv3)
    TextView mActEditTv3;
    @BindView(R.id.act_edit_user_data_birthday)
    TextView mActEditUserDataBirthday;
    @BindView(R.id.act_edit_user_data_birthday_rl)
    RelativeLayout mActEditUserDataBirthdayRl;
    @BindView(R.id.act_edit_tv4)
    TextView mActEditTv4;
    @BindView(R.id.act_edit_user_data_sex)
    TextView mActEditUserDataSex;
    @BindView(R.id.act_edit_user_data_sex_rl)
    RelativeLayout mActEditUserDataSexRl;
    @BindView(R.id.act_edit_tv5)
    TextView mActEditTv5;
    @BindView(R.id.act_edit_user_data_city)
    TextView mActEditUserDataCity;
    @BindView(R.id.act_edit_user_data_city_rl)
    RelativeLayout mActEditUserDataCityRl;
    @BindView(R.id.act_edit_tv6)
    TextView mActEditTv6;
    @BindView(R.id.act_edit_user_data_industry)
    TextView mActEditUserDataIndustry;
    @BindView(R.id.act_edit_user_data_industry_rl)
    RelativeLayout mActEditUserDataIndustryRl;
    @BindView(R.id.act_edit_user_data_root)
    View mParentRoot;
    @BindView(R.id.act_edit_tv7)
    TextView mActEditTv7;
    @BindView(R.id.act_edit_user_data_organization)
    EditText mActEditUserDataOrganization;
    @BindView(R.id.act_edit_tv8)
    TextView mActEditTv8;
    @BindView(R.id.act_edit_user_data_position)
    EditText mActEditUserDataPosition;
    @BindView(R.id.act_edit_user_data_titleview)
    TitleView mActEditUserDataTitleview;

    /**
     * Today's month (1-12) and day, refreshed each time the birthday picker opens and used for
     * both ends of its range.
     */
    private int month;
    /**
     * Only decides the birthday picker's default selection; a value outside 18..99, such as 0,
     * falls back to 1990-1-1.
     */
    private int age;
    private int day;

    private UserInfoBean userInfo;      //上个页面获取的用户基本信息
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Temp file path generated on each granted permission request; it is handed to the pick
     * screen, and the result handlers check that a file exists there.
     */
    private String photoPath;
    /**
     * Avatar path sent on submit; it is set only after a pick result finds photoPath on disk, so
     * it stays null until a picture has been accepted.
     */
    private String iconPath;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module holding this view,
        // then injects this activity's dependencies.
        DaggerEditUserDataComponent
                .builder()
                .initialize(appComponent)
                .module(new EditUserDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_user_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // loadUserInfo must run before fillUserData, which reads the userInfo it sets.
        loadUserInfo();
        fillUserData();     //将已有的用户数据填入到控件中
        bindTitleListener();
    }

    private void bindTitleListener() {
        mActEditUserDataTitleview.setRightBtnClickListener(EditUserDataTitleListener.create(this));
    }

    final void submitUserInfo() {
        // Every value is read back from the views at click time, so what is sent is whatever the
        // pickers and EditTexts currently show.
        presenter.updateUserData(iconPath, getNickname(), getBirthday(), getSexValue(), getCity(), getIndustry(), getOrganization(), getPosition());
        // Logs an analytics event named submit_user_info after the update has been handed to the
        // presenter.
        MobclickAgent.onEvent(this, "submit_user_info");
    }

    private int getSexValue() {
        String sex = mActEditUserDataSex.getText().toString().trim();
        // Reverse of the mapping in fillUserData: "男" gives 1 and "保密" gives 0. Anything else
        // gives 2, including "女" or an empty label.
        return "男".equals(sex) ? 1 : "保密".equals(sex) ? 0 : 2;
    }

    private String getCity() {
        return mActEditUserDataCity.getText().toString().trim();
    }

    private String getIndustry() {
        return mActEditUserDataIndustry.getText().toString().trim();
    }

    private String getOrganization() {
        return mActEditUserDataOrganization.getText().toString().trim();
    }

    private String getPosition() {
        return mActEditUserDataPosition.getText().toString().trim();
    }

    private String getBirthday() {
        return mActEditUserDataBirthday.getText().toString().trim();
    }

    private String getNickname() {
        return mActEditUserDataNickname.getText().toString().trim();
    }

    private void fillUserData() {
        // A null userInfo, meaning the Intent had no such extra, leaves every field as the layout
        // defines it.
        if (userInfo != null) {
            ImageLoader2.loadUserPhoto(userInfo.photo, mActEditUserDataIcon);
            mActEditUserDataNickname.setText(userInfo.nick_name);
            // Puts the cursor after the existing nickname; e.g. a 5-character name places it at
            // index 5.
            mActEditUserDataNickname.setSelection(userInfo.nick_name.length());
            if (!DateTextUtils.isBlank("" + userInfo.birthday)) {
                // Keeps only the first ten characters of the formatted timestamp as the shown
                // date; the concatenation above turns the value into text for the blank check.
                mActEditUserDataBirthday.setText(DateTextUtils.formatDateTime(userInfo.birthday).substring(0, 10));
            }
            // Any sex code other than "1" or "2", null included, shows as "保密".
            String sex = "保密";
            if ("1".equals(userInfo.sex)) {
                sex = "男";
            } else if ("2".equals(userInfo.sex)) {
                sex = "女";
            }
            mActEditUserDataSex.setText(sex);
            mActEditUserDataCity.setText(userInfo.city);
            mActEditUserDataIndustry.setText(userInfo.industry);
            mActEditUserDataOrganization.setText(userInfo.company);
            mActEditUserDataPosition.setText(userInfo.job);
        }
    }

    private void loadUserInfo() {
        // Reads the extra stored under the key used by start(); the result is null if the Intent
        // has no such extra.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    /**
     * Launch helper. The bean goes under "userInfoBean", the same key loadUserInfo reads, so the
     * two must change together.
     */
    public static void start(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, EditUserDataActivity.class);
        intent.putExtra("userInfoBean", userInfoBean);
        context.startActivity(intent);
    }

    /**
     * Three of the listed ids (the nickname row and the organization and position fields) have no
     * case below, so clicks on them reach the switch and do nothing.
     */
    @OnClick({R.id.act_edit_user_data_icon_rl, R.id.act_edit_user_data_nickname_rl, R.id.act_edit_user_data_birthday_rl, R.id.act_edit_user_data_sex_rl, R.id.act_edit_user_data_city_rl, R.id.act_edit_user_data_industry_rl, R.id.act_edit_user_data_organization, R.id.act_edit_user_data_position})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_edit_user_data_icon_rl:
                showPhotoPopup();
                break;
            case R.id.act_edit_user_data_birthday_rl:
                showBirthdayPicker();
                break;
            case R.id.act_edit_user_data_sex_rl:
                showSexPicker();
                break;
            case R.id.act_edit_user_data_city_rl:
                showCityPicker();
                break;
            case R.id.act_edit_user_data_industry_rl:
                showIndustryPicker();
                break;
        }
    }

    private void showSexPicker() {
        // The picked label is written as-is, so these strings must stay the ones getSexValue
        // compares against.
        String[] items = new String[]{"男", "女", "保密"};
        OptionPicker picker = new OptionPicker(this, items);
        AppUtils.configurePicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mActEditUserDataSex.setText(item);
            }
        });

        picker.show();
    }

    private void showCityPicker() {
        // The task is started with two string resources as its arguments; the listener below
        // receives the picked province, city and county.
        AddressPickerTask task = new AddressPickerTask(this, true, 0);
        task.execute(getString(R.string.address_bj), getString(R.string.address_bjs));
        task.setOnAddressSelectListener(new AddressPickerTask.AddressSelectListener() {
            @Override
            public void onAddressPicked2(Province province, City city, County county) {
                // Stores "province-city" and drops the county; e.g. areas named A and B give
                // "A-B".
                mActEditUserDataCity.setText(province.getAreaName() + "-" + city.getAreaName());
            }
        });
    }

    private void showIndustryPicker() {
        // Industry options are the strings of the home_titles array resource.
        String[] items = AppUtils.getResources().getStringArray(R.array.home_titles);
        OptionPicker picker = new OptionPicker(this, items);
        AppUtils.configurePicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mActEditUserDataIndustry.setText(item);
            }
        });

        picker.show();
    }

    private void showBirthdayPicker() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setLabel(AppUtils.getString(R.string.pickerview_year),
                AppUtils.getString(R.string.pickerview_month),
                AppUtils.getString(R.string.pickerview_day));
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 to match the picker's 1-12 months.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        AvLog.log("year:" + year + ",Month:" + month + ",mDay:" + day);
        // Selectable dates run from Y-100 to Y-18 for current year Y, both on today's month and
        // day.
        picker.setRangeStart(year - 100, month, day);
        picker.setRangeEnd(year - 18, month, day);
        AppUtils.configurePicker(picker);

        // 年龄在 18~99 之间时按年龄推算默认选中日期; 否则默认选中"1990-1-1"
        if (age > 17 && age < 100) {
            // E.g. age 30 selects today's month and day in year Y-30, which lies inside the
            // Y-100..Y-18 range.
            picker.setSelectedItem(year - age, month, day);
        } else {
            picker.setSelectedItem(1990, 1, 1);
        }

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Written as year-month-day from the parts exactly as the picker supplies them;
                // getBirthday returns this text only trimmed.
                mActEditUserDataBirthday.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    public void showPhotoPopup() {
        // The popup is inflated and configured on the first click and reused on later ones.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_select_photo_and_video, null);
            bindPopupButtons(popupView);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, this);
        }
        popupWindow.showAtLocation(mParentRoot, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 70% opacity while the popup is shown.
        AppUtils.setWindowAlpha(this, .7f);
    }

    private void bindPopupButtons(View popupView) {
        TextView albumTxt = (TextView) popupView.findViewById(R.id.txt_dialog_album);
        TextView takePhotoTxt = (TextView) popupView.findViewById(R.id.txt_dialog_photo);
        TextView cancleTxt = (TextView) popupView.findViewById(R.id.txt_dialog_cancel);
        TextView takeVideoTxt = (TextView) popupView.findViewById(R.id.txt_dialog_video);

        albumTxt.setOnClickListener(this::onCameraClick);
        takePhotoTxt.setOnClickListener(this::onAlbumClick);
        cancleTxt.setOnClickListener(this::dismissPopup);
    }

    /**
     * Dismisses the popup and starts a pick with mode 1 and request code 200, which
     * onActivityResult routes to handleCameraResult.
     */
    final void onCameraClick(View v) {
        popupWindow.dismiss();
        pickImage(1, 200);
    }

    /**
     * Dismisses the popup and starts a pick with mode 2 and request code 100, which
     * onActivityResult routes to handleAlbumResult.
     */
    final void onAlbumClick(View v) {
        popupWindow.dismiss();
        pickImage(2, 100);
    }

    private void dismissPopup(View v) {
        popupWindow.dismiss();
    }

    // 取得相机权限后打开图片选择页
    private void pickImage(final int mode, final int code) {
        // Both denial callbacks are empty, so a refusal leaves the screen and photoPath unchanged.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Each granted request makes a fresh random .jpg name in temp storage, replacing
                // any earlier photoPath.
                photoPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);//可以设置图片的路径
                startPickImage(mode, code, true, EditUserDataActivity.this, photoPath, false, 0);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), presenter.errorHandler);
    }

    private void startPickImage(int mode, int code, boolean crop, Context context, String photoPath, boolean multiSel, int maxSelNum) {
        // Forwards crop along with 160, 160 to the pick screen; the context must be an Activity
        // because of the cast.
        PickImageActivity.start((Activity) context, code, mode, photoPath, multiSel, maxSelNum, true, crop, 160, 160);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED is handled; request codes other than 100 and 200 are
        // ignored.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 100:
                    handleAlbumResult();
                    break;
                case 200:
                    handleCameraResult(data);
                    break;
            }
        }
    }

    private void handleCameraResult(Intent data) {
        // The image is taken from photoPath, not from the returned Intent; a blank path or a
        // missing file ends here with nothing changed.
        File file = DateTextUtils.isBlank(photoPath) ? null : new File(photoPath);
        if (DateTextUtils.isBlank(photoPath) || !file.exists()) {
            return;
        }
        // iconPath is replaced only here, so a failed pick keeps the previous value.
        iconPath = photoPath;
        ImageLoader2.loadImage(photoPath, mActEditUserDataIcon);
    }

    private void handleAlbumResult() {
        File file = DateTextUtils.isBlank(photoPath) ? null : new File(photoPath);
        if (DateTextUtils.isBlank(photoPath) || !file.exists()) {
            return;
        }
        // Same check and update as handleCameraResult, reached for request code 100.
        iconPath = photoPath;
        ImageLoader2.loadImage(photoPath, mActEditUserDataIcon);
    }

    @Override
    public Activity getActivity2() {
        // Returns this activity for the view contract.
        return this;
    }
}
