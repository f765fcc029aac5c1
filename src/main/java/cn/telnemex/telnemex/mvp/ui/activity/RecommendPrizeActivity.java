/*
 * Shows the referral-reward screen: three ranking and record tabs in a ViewPager, the user's
 * earned amount and referred count, and a share button. Sharing needs two values. shareHost comes
 * from the presenter's showShareLink after loadShareLink. shareCode comes from an event-bus
 * message tagged "on_get_sharetop" and delivered on the main thread, which also fills in the
 * amount and count. Either value may arrive first; the share button opens the share dialog only
 * once both are non-blank, and shareListener handles the platform's outcome.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.RecommendPrizeComponentImpl;
import cn.telnemex.telnemex.di.module.RecommendPrizeModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.dialog.ShareDialogFragment;
import cn.telnemex.telnemex.mvp.adapter.pager.RecommendPrizePagerAdapter;
import cn.telnemex.telnemex.mvp.contract.ShareLinkContract;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;
import cn.telnemex.telnemex.mvp.model.bean.ShareBean;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.RecommendPrizePresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.MyRecommendFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.PrizeRankFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.RecodPeopleRankFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecommendPrizeActivity extends BaseActivity<RecommendPrizePresenter> implements ShareLinkContract.ShareLinkView {
    @BindView(R.id.act_recommend_prize_titleview)
    TitleView mActRecommendPrizeTitleview;
    @BindView(R.id.act_recommend_prize_btn)
    TextView mActRecommendPrizeBtn;
    @BindView(R.id.act_recommend_prize_viewpager)
    ViewPager mActRecommendPrizeViewpager;
    @BindView(R.id.layout_recommend_prize_tablayout)
    TabLayout mLayoutRecommendPrizeTablayout;
    @BindView(R.id.layout_recommend_people)
    TextView mLayoutRecommendPeople;

    @BindView(R.id.layout_recommend_prize_icon)
    CircleImageView mLayoutRecommendPrizeIcon;
    @BindView(R.id.layout_recommend_prize_title)
    TextView mLayoutRecommendPrizeTitle;
    @BindView(R.id.layout_recommend_prize_money)
    TextView mLayoutRecommendPrizeMoney;
    @BindView(R.id.layout_recommend_prize_people)
    TextView mLayoutRecommendPrizePeople;

    /**
     * Replaced on each share click and kept so onResult can dismiss it.
     */
    private ShareDialogFragment shareDialog;
    private String shareHost;
    /**
     * Set only by onGetShareTop, and a blank code never overwrites an earlier one.
     */
    private String shareCode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RecommendPrizeComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new RecommendPrizeModule(this))
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendPrizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommend_prize;
    }

    /**
     * The pager and title are set up before loadShareLink, whose result arrives later through
     * showShareLink.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleColor();
        initViewPager();
        initTitleListener();
        presenter.loadShareLink();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_get_sharetop")
    public void onGetShareTop(RecommendBean bean) {
        if (!DateTextUtils.isBlank(bean.code)) {
            shareCode = bean.code;
        }

        // The avatar is loaded only when a photo is set; otherwise the layout's default image
        // stays.
        if (TelnemexApp.userBean != null && !DateTextUtils.isBlank(TelnemexApp.userBean.photo)) {
            ImageLoader2.loadUserPhoto(TelnemexApp.userBean.photo, mLayoutRecommendPrizeIcon);
        }
        mLayoutRecommendPrizeMoney.setText(bean.refCustAmt + "聊币");
        mLayoutRecommendPeople.setText(bean.refCustCnt + "人");
    }

    private void initTitleListener() {
        // The lambda is accepted because the listener interface has a single method; the right
        // button opens the reward-rules page.
        mActRecommendPrizeTitleview.setRightBtnClickListener(() -> openRewardRules());
    }

    final void openRewardRules() {
        WebActivity.launch(this, "/reward_rules.html", "推荐有奖");
    }

    private void initTitleColor() {
        mActRecommendPrizeTitleview.setRightTextColor(AppUtils.getColor(R.color.primary_text));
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
     * Tracking runs before the check, so every tap is counted even when sharing is not yet
     * possible.
     */
    @OnClick(R.id.act_recommend_prize_btn)
    public void onViewClicked() {
        //点击分享
        trackShareEvent();
        if (!DateTextUtils.isBlank(shareCode) && !DateTextUtils.isBlank(shareHost)) {
            ShareBean shareBean = new ShareBean();
            shareBean.customerId = TelnemexApp.customerId;
            shareBean.title = "咨聊";
            shareBean.shareCode = shareCode;
            shareBean.shareHost = shareHost;
            // The listener is attached after show; it is only invoked once a platform reports a
            // result.
            shareDialog = ShareDialogFragment.newInstance("0", shareBean);
            shareDialog.show(getFragmentManager(), "");
            shareDialog.setShareListener(shareListener);
        } else {
            // Reached while either the code or the host has not arrived yet.
            showToast("网络不太好，请稍后再试");
        }

    }

    private void trackShareEvent() {
        MobclickAgent.onEvent(this, "click_share");
    }

    @Override
    public void showShareLink(ShareLinkBean bean) {
        // Overwrites any earlier host, blank or not; bean must be non-null.
        shareHost = bean.sharingLink;
    }

    /**
     * Tabs follow the list order; setupWithViewPager takes the tab titles from the adapter, and
     * MODE_FIXED gives the three tabs equal width.
     */
    private void initViewPager() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(PrizeRankFragment.newInstance());
        list.add(RecodPeopleRankFragment.newInstance());
        list.add(MyRecommendFragment.newInstance());
        RecommendPrizePagerAdapter adapter = new RecommendPrizePagerAdapter(list, getSupportFragmentManager());
        mActRecommendPrizeViewpager.setAdapter(adapter);
        mLayoutRecommendPrizeTablayout.setTabMode(TabLayout.MODE_FIXED);
        mLayoutRecommendPrizeTablayout.setupWithViewPager(mActRecommendPrizeViewpager);
    }


    /**
     * Handles the share outcome; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Closes the share dialog if one was shown and reports success.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AvLog.log("platplatform" + share_media);
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            showToast(getString(R.string.share_success));
        }

        // Only logs, so the dialog stays open and the user gets no message.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            AvLog.log(throwable.getMessage() + "platform" + share_media);
        }

        // Cancels on QQ and QZONE are logged without a toast; cancels on any other platform show
        // the cancel message.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            AvLog.log("platplatform" + share_media);
            if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                AvLog.log("-------------platplatform-----" + share_media);
            }else{
                showToast(getString(R.string.share_cancel));
            }
        }
    };
}
