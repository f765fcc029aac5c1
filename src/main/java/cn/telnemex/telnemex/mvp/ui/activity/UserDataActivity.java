/*
 * Shows the signed-in user's profile and rating counts. The presenter loads them from initData and
 * again whenever an on_refresh_findmyinfo event arrives. showUserInfo receives each result, fills
 * the text views and keeps the bean so the title's right button can pass it to
 * EditUserDataActivity. Dagger injects the presenter through UserDataComponent. Messages are shown
 * as a snackbar.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerUserDataComponent;
import cn.telnemex.telnemex.di.module.UserDataModule;
import cn.telnemex.telnemex.mvp.contract.UserInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.UserInfoBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.UserDataPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的资料: the signed-in user's profile with the ratings received; the title button opens the editor,
 * and the page reloads when an edit is submitted.
 */
public class UserDataActivity extends BaseActivity<UserDataPresenter> implements UserInfoContract.UserInfoView {
    /**
     * View fields read by initData and showUserInfo. They must point at the layout's views before
     * initData runs.
     */
    TitleView mActUserDataTitleview;
    ImageView mActEditUserDataIcon;
    RelativeLayout mActEditUserDataIconRl;
    TextView mActEditTv2;
    TextView mActEditUserDataNickname;
    RelativeLayout mActEditUserDataNicknameRl;
    TextView mActEditTv3;
    TextView mActEditUserDataBirthday;
    RelativeLayout mActEditUserDataBirthdayRl;
    TextView mActEditTv4;
    TextView mActEditUserDataSex;
    RelativeLayout mActEditUserDataSexRl;
    TextView mActEditTv5;
    TextView mActEditUserDataCity;
    RelativeLayout mActEditUserDataCityRl;
    TextView mActEditTv6;
    TextView mActEditUserDataIndustry;
    RelativeLayout mActEditUserDataIndustryRl;
    TextView mActEditTv7;
    TextView mActEditUserDataOrganization;
    RelativeLayout mActEditUserDataOrganizationRl;
    TextView mActEditTv8;
    TextView mActEditUserDataPosition;
    RelativeLayout mActEditUserDataPositionRl;
    LinearLayout mActEditUserDataRoot;
    TextView mActEditUserDataStarFive;
    TextView mActEditUserDataStarFour;
    TextView mActEditUserDataStarThree;
    TextView mActEditUserDataStarSecond;
    TextView mActEditUserDataStarOne;
    TextView mActEditUserDataStasticTv;

    /**
     * The last profile shown. It stays null until the first load returns, which gates
     * onTitleRightClick.
     */
    private UserInfoBean userInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserDataComponent
                .builder()
                .appComponent(appComponent)
                .userDataModule(new UserDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mActUserDataTitleview.setRightBtnClickListener(UserDataTitleListener.create(this));
        // The first load; its result arrives in showUserInfo.
        presenter.loadUserInfo();
    }

    /**
     * 编辑资料; nothing to edit until the profile has loaded.
     */
    void onTitleRightClick() {
        if (userInfo != null) {
            EditUserDataActivity.start(this, userInfo);
        }
    }

    /**
     * The boolean payload is not used. Any event with this tag reloads the whole profile through
     * the presenter on the main thread, and the views update again in showUserInfo.
     */
    @Subscriber(tag = "on_refresh_findmyinfo", mode = ThreadMode.MAIN)
    public void onUserDataChanged(boolean refresh) {
        presenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean info) {
        // The bean is saved before the views are filled, so the edit button works as soon as data
        // has arrived.
        userInfo = info;
        ImageLoader2.loadUserPhoto(info.photo, mActEditUserDataIcon);
        mActEditUserDataNickname.setText(info.nick_name);
        // A birthday of 0 means none and shows as empty text. Otherwise only the first 10
        // characters of DateTextUtils.formatDateTime's text are shown.
        mActEditUserDataBirthday.setText(info.birthday == 0 ? "" : DateTextUtils.formatDateTime(info.birthday).substring(0, 10));
        // sex is a string code: "1" shows 男, "2" shows 女, and anything else, null included, shows
        // 保密. Putting the constant first keeps a null sex from throwing.
        mActEditUserDataSex.setText("1".equals(info.sex) ? "男" : "2".equals(info.sex) ? "女" : "保密");
        mActEditUserDataCity.setText(info.city);
        mActEditUserDataIndustry.setText(info.industry);
        mActEditUserDataOrganization.setText(info.company);
        mActEditUserDataPosition.setText(info.job);
        mActEditUserDataStarFive.setText(info.five_st);
        mActEditUserDataStarFour.setText(info.four_st);
        mActEditUserDataStarThree.setText(info.three_st);
        mActEditUserDataStarSecond.setText(info.two_st);
        mActEditUserDataStarOne.setText(info.one_st);
        // The placeholders in user_data_statistic must match these five values in this order, or
        // the text shows them in the wrong slots.
        mActEditUserDataStasticTv.setText(getString(R.string.user_data_statistic, info.now_st, info.be_judge_cnt,
                info.fans_cnt, info.attention_cnt, info.consult_cnt));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the snackbar is shown.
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
     * Entry point for other screens. It needs no extras because the presenter loads the profile
     * itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserDataActivity.class));
    }
}
