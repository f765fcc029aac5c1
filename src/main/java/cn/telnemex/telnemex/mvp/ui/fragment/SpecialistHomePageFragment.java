/*
 * Shows one specialist's profile page: a collapsing header with photo, rating, service stats and
 * status, a four-tab pager of child fragments, a price panel, and a bottom bar for text, audio and
 * video chat. The Dagger component is built in setupFragmentComponent, which injects both
 * presenters before initData runs. initData reads the customer id and "from" mode from the
 * arguments, sets visibility for own versus other profiles, disables follow and text chat, and
 * asks the presenter to load. The presenter's result arrives in showSpecHomePage2, which stores
 * the bean that click handlers depend on, fills the header, re-enables the buttons and re-posts
 * the data on EventBus. An "on_refresh_spechome" event triggers a fresh load, and app-bar collapse
 * transitions are posted under "spec_slide".
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.dialog.SimpleDialog;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.di.SpecialistHomePageComponentImpl;
import cn.telnemex.telnemex.di.module.ConversationModule;
import cn.telnemex.telnemex.di.module.SpecialistHomePageModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.adapter.pager.SpecialistInfoPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.ChatContract;
import cn.telnemex.telnemex.mvp.contract.SpecHomePageContract;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;
import cn.telnemex.telnemex.mvp.model.bean.ImagePreviewBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.ConversationPresenter;
import cn.telnemex.telnemex.mvp.presenter.SpecialistHomePagePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.RechargeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.WriteSpecialistDataActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ChatView;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 专家主页数据
 */
public class SpecialistHomePageFragment extends BaseFragment<SpecialistHomePagePresenter>
        implements ViewPager.OnPageChangeListener, SpecHomePageContract.SpecHomePageView, ChatContract.ChatView2 {
    @BindView(R.id.frag_specialist_home_stl)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.frag_specialist_home_page_viewpager)
    ViewPager mFragSpecialistHomePageViewpager;
    @BindView(R.id.frag_spccialist_text_chat)
    LinearLayout mFragSpccialistTextChat;
    @BindView(R.id.frag_spccialist_audio_chat)
    LinearLayout mFragSpccialistAudioChat;
    @BindView(R.id.frag_spccialist_video_chat)
    LinearLayout mFragSpccialistVideoChat;
    @BindView(R.id.frag_spec_home_page_isonline)
    TextView mFragSpecHomePageIsonline;
    @BindView(R.id.frag_spec_home_page_bottom_ll)
    LinearLayout mFragSpecHomePageBottomLl;
    @BindView(R.id.frag_spec_home_page_edit_btn)
    TextView mFragSpecHomePageEditBtn;
    @BindView(R.id.frag_spec_home_page_cancel_black)
    TextView mCancelBlack;

    /**
     * Toggle icon for the price panel; showPricePanel and hidePricePanel keep it and
     * mFragSpecHomePagePriceRl mutually exclusive, so exactly one of the two is visible after
     * either call.
     */
    @BindView(R.id.frag_spec_home_page_price)
    ImageView mFragSpecHomePagePrice;
    @BindView(R.id.frag_spec_home_page_price_close)
    ImageView mFragSpecHomePagePriceClose;
    @BindView(R.id.frag_spec_home_page_price_audio_tv)
    TextView mFragSpecHomePagePriceAudioTv;
    @BindView(R.id.frag_spec_home_page_price_video_tv)
    TextView mFragSpecHomePagePriceVideoTv;
    @BindView(R.id.frag_spec_home_page_price_audio_tv2)
    TextView mFragSpecHomePagePriceAudioTv2;
    @BindView(R.id.frag_spec_home_page_price_video_tv2)
    TextView mFragSpecHomePagePriceVideoTv2;
    @BindView(R.id.frag_spec_home_page_price_rl)
    RelativeLayout mFragSpecHomePagePriceRl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.frag_spccialist_text_chat_iv)
    ImageView mFragmentSpecChatIv;
    @BindView(R.id.frag_spccialist_text_chat_tv)
    TextView mFragmentSpecChatTv;

    /**
     * Injected through the ConversationModule built with this fragment as its view; it handles the
     * audio and video chat checks, while mPresenter handles loading, visits, follow and unblock.
     */
    @Inject
    ConversationPresenter conversationPresenter;
    @BindView(R.id.frag_spec_home_page_image)
    ImageView mFragSpecHomePageImage;
    @BindView(R.id.frag_spec_home_page_specid)
    TextView mFragSpecHomePageSpecid;
    @BindView(R.id.frag_spec_home_page_ratingbar)
    RatingBar mFragSpecHomePageRatingbar;
    @BindView(R.id.frag_spec_home_job)
    TextView mFragSpecHomeJobTv;
    @BindView(R.id.frag_spec_home_page_servetime)
    TextView mFragSpecHomePageServetime;
    @BindView(R.id.frag_spec_home_page_servepeople)
    TextView mFragSpecHomePageServepeople;
    @BindView(R.id.frag_spec_home_page_fans)
    TextView mFragSpecHomePageFans;
    @BindView(R.id.frag_spec_home_page_is_certify)
    TextView mFragSpecHomePageIsCertify;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.frag_parent_view)
    View mParentView;
    @BindView(R.id.frag_spec_home_page_follow_btn)
    FollowView mFollowView;
    /**
     * Last known collapse state of the app bar, kept so "spec_slide" is posted only when the state
     * flips, not on every offset callback.
     */
    private boolean collapsed;
    /**
     * Launch mode read from the arguments: 0 and 2 compare the profile with the logged-in user,
     * only 0 can show the chat bar, and any other value is treated as the owner's edit view.
     */
    private int from;
    private String customerId;
    /**
     * Null until showSpecHomePage2 runs; the image and edit clicks check it, and the chat clicks
     * rely on the text chat button being disabled until it is set.
     */
    private SpecHomePageBean specHomePage;

    /**
     * The "customer_id" and "from" keys must match the ones initData reads back, because the
     * fragment has no other source for these values.
     */
    public static SpecialistHomePageFragment newInstance(String customerId, int from) {
        SpecialistHomePageFragment fragment = new SpecialistHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both modules receive this fragment as their view, since it implements SpecHomePageView
        // and ChatView2; inject() then fills the @Inject fields such as conversationPresenter.
        SpecialistHomePageComponentImpl.newBuilder()
                .initialize(appComponent)
                .specialistHomePageModule(new SpecialistHomePageModule(this))
                .conversationModule(new ConversationModule(this))//启动咨询模块
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialist_home_page, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The pager and app bar listener are set up before the arguments are read because they do
        // not depend on them; updateActionButtons must run before loadSpecHomePage so the buttons
        // start out disabled until data arrives.
        initViewPager();
        initAppBarListener();
        customerId = getArguments().getString("customer_id");
        from = getArguments().getInt("from");

        updateActionButtons();
        loadSpecHomePage();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_refresh_spechome")
    public void onRefreshSpecHome(boolean refresh) {
        // The boolean payload is ignored; any post on this tag reloads the whole page through the
        // same presenter call as the first load.
        loadSpecHomePage();
    }

    private void loadSpecHomePage() {
        mPresenter.loadHomePage(customerId);
    }

    private void updateActionButtons() {
        // In modes 0 and 2 the owner sees the edit button without follow or price, while a visitor
        // triggers recordVisit and sees follow and price; every other mode shows the owner layout
        // without checking the id.
        if (from == 0 || from == 2) {
            // TelnemexApp.customerId must be non-null here, or this call throws.
            if (TelnemexApp.customerId.equals(customerId)) {
                mFollowView.setVisibility(View.GONE);
                mFragSpecHomePagePrice.setVisibility(View.GONE);
                mFragSpecHomePageEditBtn.setVisibility(View.VISIBLE);
            } else {
                mPresenter.recordVisit(customerId);
                mFollowView.setVisibility(View.VISIBLE);
                mFragSpecHomePagePrice.setVisibility(View.VISIBLE);
            }
        } else {
            mFragSpecHomePageEditBtn.setVisibility(View.VISIBLE);
            mFragSpecHomePagePrice.setVisibility(View.GONE);
            mFollowView.setVisibility(View.GONE);
        }

        // Both stay disabled until showSpecHomePage2 re-enables them, so following or opening a
        // text chat cannot happen before specHomePage exists.
        mFollowView.setFollowEnable(false);
        mFragSpccialistTextChat.setEnabled(false);
    }

    private void initAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                LogUtils2.error("onOffsetChanged=====================" + i);
                // The offset i is 0 when fully expanded and grows negative while collapsing; the
                // header counts as collapsed once -i reaches the dp_210 pixel size, and at exactly
                // that size it already counts as collapsed.
                if (-i >= AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_210)) {
                    if (!collapsed) {
                        // The value posted is the state before the change, so the event carries
                        // false when the bar has just collapsed and true when it has just
                        // expanded; subscribers must read it that way.
                        EventBus.getDefault().post(collapsed, "spec_slide");
                    }
                    collapsed = true;
                } else {
                    if (collapsed) {
                        EventBus.getDefault().post(collapsed, "spec_slide");
                    }
                    collapsed = false;
                }
                LogUtils2.error("专家主页背景高度=====================" + AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_210));
            }
        });
    }

    private void initViewPager() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(SpecialistBasicInfoFragment.newInstance());
        list.add(SpecialistCredentialsFragment.newInstance());
        list.add(SpecialistCommentFragment.newInstance());
        list.add(SpecPersonalDynamicFragment.newInstance());
        SpecialistInfoPagerAdapter adapter = new SpecialistInfoPagerAdapter(list, getChildFragmentManager());
        mFragSpecialistHomePageViewpager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mFragSpecialistHomePageViewpager);
        // With four pages, a limit of 3 keeps every tab fragment alive, so switching tabs never
        // recreates one and each keeps its state.
        mFragSpecialistHomePageViewpager.setOffscreenPageLimit(3);
        mFragSpecialistHomePageViewpager.setOnPageChangeListener(this);
    }

    @Override
    public void setData(Object data) {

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
        ((Activity) mContext).finish();
    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(message);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.frag_spec_home_page_image, R.id.frag_spccialist_text_chat, R.id.frag_spccialist_audio_chat, R.id.frag_spccialist_video_chat, R.id.frag_spec_home_page_edit_btn, R.id.frag_spec_home_page_price, R.id.frag_spec_home_page_price_close, R.id.frag_spec_home_page_cancel_black})
    public void onViewClicked(View view) {
        // Clicks within 800 ms of the previous one are dropped, so one tap cannot open two
        // activities or send two chat checks.
        if (ClickUtils.isFastClick(800L)) {
            return;
        }

        switch (view.getId()) {
            case R.id.frag_spec_home_page_image://主页图片
                if (specHomePage != null) {
                    previewHomeImage();
                }
                break;
            case R.id.frag_spccialist_text_chat://文本聊天
                if (ClickUtils.checkLogin(mContext)) {
                    // specHomePage is dereferenced without a check here; this is reachable only
                    // after the button was re-enabled by showSpecHomePage2.
                    ConversationActivity.start(mContext, customerId, false, specHomePage.customerspecialist.speName, specHomePage.customerspecialist.spePhoto);
                }
                break;
            case R.id.frag_spccialist_audio_chat://语音聊天
                if (ClickUtils.checkLogin(mContext)) {
                    // Audio passes 7 and video passes 6 with the loaded bean; the outcome returns
                    // through the ChatView2 methods below, such as onChatStart.
                    conversationPresenter.requestSendCheckWithSpec(7, customerId, specHomePage);
                }
                break;
            case R.id.frag_spccialist_video_chat://视频聊天
                if (ClickUtils.checkLogin(mContext)) {
                    conversationPresenter.requestSendCheckWithSpec(6, customerId, specHomePage);
                }
                break;
            case R.id.frag_spec_home_page_edit_btn://编辑
                startEditOrAuth();
                break;
            case R.id.frag_spec_home_page_cancel_black://取消拉黑
                // Unblock action, reachable only when showSpecHomePage2 made the cancel button
                // visible for a relationType of 3.
                mPresenter.deleteAndClose(customerId);
                break;
            case R.id.frag_spec_home_page_price://聊币
                showPricePanel();
                break;
            case R.id.frag_spec_home_page_price_close://收起
                hidePricePanel();
                break;
        }
    }

    private void previewHomeImage() {
        ImagePreviewBean imageBean = new ImagePreviewBean();
        List<String> list = new ArrayList<>();
        // The preview gets a one-item list with the unresized homepage photo at index 0, unlike
        // the header, which loads a resized URL.
        list.add(specHomePage.customerspecialist.homepagePhoto);
        imageBean.imageList = list;
        imageBean.index = 0;
        ImagePreviewActivity.start(mContext, imageBean);
    }

    private void startEditOrAuth() {
        if (specHomePage != null) {
            // isSpecialistAuthentication "0" only shows a pending-review toast, "2" shows the
            // rejection dialog first, and "1" or any other value opens the editor directly with
            // request code 200.
            if ("0".equals(specHomePage.isSpecialistAuthentication)) {
                ((BaseActivity) mContext).showToast("你提交的专家资料还在审核中~");
            } else if ("1".equals(specHomePage.isSpecialistAuthentication)) {
                WriteSpecialistDataActivity.startWithBean(mContext, specHomePage.customerspecialist, 200);
            } else if ("2".equals(specHomePage.isSpecialistAuthentication)) {
                showAuditFailedDialog();
            } else {
                WriteSpecialistDataActivity.startWithBean(mContext, specHomePage.customerspecialist, 200);
            }
        }
    }

    /**
     * Only the positive button opens the editor, with the same request code 200; the negative
     * button has no listener and just dismisses.
     */
    private void showAuditFailedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("审核通知")
                .setMessage("你上次提交的专家资料由于不符合平台规范没有审核通过，请你重新编辑后再提交~")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WriteSpecialistDataActivity.startWithBean(mContext, specHomePage.customerspecialist, 200);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void hidePricePanel() {
        mFragSpecHomePagePriceRl.setVisibility(View.GONE);
        mFragSpecHomePagePrice.setVisibility(View.VISIBLE);
    }


    private void showPricePanel() {
        mFragSpecHomePagePriceRl.setVisibility(View.VISIBLE);
        mFragSpecHomePagePrice.setVisibility(View.GONE);
    }

    @Override
    public void showSpecHomePage(SpecHomePageBean bean) {

    }

    @Override
    public void setButtonsEnabled(boolean aBoolean, boolean b) {
        //no-op
    }

    @Override
    public void showSpecHomePage2(SpecHomePageBean data) {
        // Subscribers to "on_get_specdata" receive the bean before this fragment stores it or
        // touches any view.
        EventBus.getDefault().post(data, "on_get_specdata");
        specHomePage = data;
        showPriceInfo(data);
        CustomerspecialistBean dataBean = data.customerspecialist;
        // The resize parameter is joined with & when the URL already has a query and with ?
        // otherwise, e.g. "a.jpg" becomes "a.jpg?x-oss-process=..." and "a.jpg?v=1" becomes
        // "a.jpg?v=1&x-oss-process=...".
        String photoUrl = dataBean.homepagePhoto + (dataBean.homepagePhoto.contains("?") ? "&x-oss-process=image/resize,m_mfit,h_400,w_400" : "?x-oss-process=image/resize,m_mfit,h_400,w_400");

        ImageLoader2.loadImage(photoUrl, mFragSpecHomePageImage);
        mFragSpecHomePageRatingbar.setRating(dataBean.nowSt);
        mFragSpecHomePageSpecid.setText(dataBean.speCode);
        //服务时长
        //将秒转成小时
        double serveTime = (dataBean.serveVTime + dataBean.serveATime) / 3600.00D;
        //四舍五入精确两位小数
        double transformTime = new BigDecimal(serveTime).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        RelativeSizeSpan timeSizeSpan = new RelativeSizeSpan(0.8f);
        ForegroundColorSpan timeColorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.weak_text));
        // The rounded hours pick a unit: 12345.678 h becomes 1.23 with the 万小时 suffix, 2500 h
        // becomes 2.5 with 千小时, and 2.0 h stays 2.0 with 小时; the two spans shrink and gray only
        // the suffix characters after the space.
        if (transformTime >= 10000) {
            String totalNumber = new BigDecimal(transformTime / 10000.00).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + " 万小时";
            SpannableString spannableString = new SpannableString(totalNumber);
            spannableString.setSpan(timeSizeSpan, totalNumber.length() - 3, totalNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(timeColorSpan, totalNumber.length() - 3, totalNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mFragSpecHomePageServetime.setText(spannableString);
        } else if (transformTime >= 1000) {
            String totalNumber = new BigDecimal(transformTime / 1000.00).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + " 千小时";
            SpannableString spannableString = new SpannableString(totalNumber);
            spannableString.setSpan(timeSizeSpan, totalNumber.length() - 3, totalNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(timeColorSpan, totalNumber.length() - 3, totalNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mFragSpecHomePageServetime.setText(spannableString);
        } else {
            String totalNumber = transformTime + " 小时";
            SpannableString spannableString = new SpannableString(totalNumber);
            spannableString.setSpan(timeSizeSpan, totalNumber.length() - 2, totalNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(timeColorSpan, totalNumber.length() - 2, totalNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mFragSpecHomePageServetime.setText(spannableString);
        }

        // The job line is only ever made visible here; a blank job leaves the view as the layout
        // or an earlier load left it.
        if (!DateTextUtils.isBlank(data.customerspecialist.job)) {
            mFragSpecHomeJobTv.setVisibility(View.VISIBLE);
            mFragSpecHomeJobTv.setText(data.customerspecialist.job);
        }

        //服务人数
        String servePeople = dataBean.serveCnt + " 人";
        SpannableString spannableString1 = new SpannableString(servePeople);
        // The unit "人" is the last character, so the span covers length-1 to length; the same span
        // objects are reused for both count labels.
        spannableString1.setSpan(timeSizeSpan, servePeople.length() - 1, servePeople.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString1.setSpan(timeColorSpan, servePeople.length() - 1, servePeople.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        String fansCnt = dataBean.fansCnt + " 人";
        SpannableString fansSpannable = new SpannableString(fansCnt);
        fansSpannable.setSpan(timeSizeSpan, fansCnt.length() - 1, fansCnt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        fansSpannable.setSpan(timeColorSpan, fansCnt.length() - 1, fansCnt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mFragSpecHomePageServepeople.setText(spannableString1);
        mFragSpecHomePageFans.setText(fansSpannable);

        EventBus.getDefault().post(data, "spec_info");
        // The toggle is shown here, but showPricePanel, called in both branches below, hides it
        // again and leaves the panel open once data has loaded.
        mFragSpecHomePagePrice.setVisibility(View.VISIBLE);
        int audit = dataBean.auditResult;
        // Only an auditResult of 1 is labelled certified; every other value, including unknown
        // ones, shows the uncertified text.
        mFragSpecHomePageIsCertify.setText(audit == 1 ? "已认证" : "未认证");

        //初始化按钮
        mFollowView.setFollowEnable(true);
        mFragSpccialistTextChat.setEnabled(true);
        mFollowView.setActivity((Activity) mContext);
        // relationType 1 or 2 counts as already followed; 3 is handled below as blocked.
        mFollowView.setFollowAnchored(data.relationType == 1 || data.relationType == 2, mParentView);
        mFollowView.setOnFollowListener(new FollowView.OnFollowListener() {
            @Override
            public void onFollow() {
                if (ClickUtils.checkLogin(mContext)) {
                    // Following needs a login, but unfollowing does not check, since a follow
                    // could only exist for a logged-in user.
                    mPresenter.submitAction(customerId, 1);
                }
            }

            @Override
            public void onUnfollow() {
                mPresenter.submitAction(customerId, 0);
            }
        });

        //专家在线状态：0=离线；1--服务中；2--在线；
        mFragSpecHomePageIsonline.setVisibility(View.VISIBLE);
        // For a status outside 0, 1 and 2 the badge is still made visible but keeps its previous
        // text and background.
        switch (dataBean.speStatus) {
            case "0":
                mFragSpecHomePageIsonline.setText("离线");
                mFragSpecHomePageIsonline.setBackgroundResource(R.drawable.common_state_offline);
                break;
            case "1":
                mFragSpecHomePageIsonline.setText("服务中");
                mFragSpecHomePageIsonline.setBackgroundResource(R.drawable.common_state_busy);
                break;
            case "2":
                mFragSpecHomePageIsonline.setText("在线");
                mFragSpecHomePageIsonline.setBackgroundResource(R.drawable.common_state_online);
                break;
        }

        //已拉黑该专家
        if (specHomePage.relationType == 3) {
            mFragSpecHomePageBottomLl.setVisibility(View.INVISIBLE);
            mCancelBlack.setVisibility(View.VISIBLE);
            showPricePanel();
            mFollowView.setVisibility(View.GONE);
        } else {
            // The chat bar appears only in mode 0 and only when the profile is not the logged-in
            // user's own.
            if (from == 0 && !TelnemexApp.customerId.equals(specHomePage.customerspecialist.customerId)) {
                mFragSpecHomePageBottomLl.setVisibility(View.VISIBLE);
                // If reception is off or the specialist is offline, the text chat cell becomes a
                // centred leave-message button; audio and video visibility is left unchanged in
                // this case.
                if (dataBean.receptionFlag == 0 || "0".equals(dataBean.speStatus)) {
                    mFragSpccialistTextChat.setBackgroundColor(AppUtils.getColor(R.color.theme_color));
                    mFragmentSpecChatTv.setText("给专家留言");
                    mFragmentSpecChatIv.setVisibility(View.GONE);
                    //设置文字居中
                    mFragSpccialistTextChat.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                } else {
                    // Audio and video cells are shown only when their flags equal 1.
                    mFragSpccialistAudioChat.setVisibility(dataBean.audioFlag == 1 ? View.VISIBLE : View.GONE);
                    mFragSpccialistVideoChat.setVisibility(dataBean.vedioFlag == 1 ? View.VISIBLE : View.GONE);
                }
            } else {
                mFragSpecHomePageBottomLl.setVisibility(View.INVISIBLE);
            }
            showPricePanel();
        }
    }

    private void showPriceInfo(SpecHomePageBean data) {
        CustomerspecialistBean bean = data.customerspecialist;
        // Start times are in seconds and divided by 60 with integer division, so 90 s shows as 1
        // minute; the price and minutes are coloured through HTML font tags.
        String video = "视频：<font color='#1da1f2'>" + bean.vedioStartPrice + "</font>聊币/<font color='#1da1f2'>" + bean.vedioStartTime / 60 + "</font>分钟/次";
        String voice = "语音：<font color='#1da1f2'>" + bean.audioStartPrice + "</font>聊币/<font color='#1da1f2'>" + bean.audioStartTime / 60 + "</font>分钟/次";
        mFragSpecHomePagePriceAudioTv.setText(Html.fromHtml(voice));
        mFragSpecHomePagePriceVideoTv.setText(Html.fromHtml(video));
        // The layout's original text is used as the format string, so it must contain two format
        // placeholders. It is kept in the view's tag so that later calls format it again.
        if (mFragSpecHomePagePriceAudioTv2.getTag() == null) {
            mFragSpecHomePagePriceAudioTv2.setTag(mFragSpecHomePagePriceAudioTv2.getText().toString());
        }
        if (mFragSpecHomePagePriceVideoTv2.getTag() == null) {
            mFragSpecHomePagePriceVideoTv2.setTag(mFragSpecHomePagePriceVideoTv2.getText().toString());
        }
        mFragSpecHomePagePriceAudioTv2.setText(String.format((String) mFragSpecHomePagePriceAudioTv2.getTag(), bean.audioStartPrice, bean.audioStartTime / 60));
        mFragSpecHomePagePriceVideoTv2.setText(String.format((String) mFragSpecHomePagePriceVideoTv2.getTag(), bean.vedioStartPrice, bean.vedioStartTime / 60));

        // Opening the panel here does not hide the toggle; showSpecHomePage2 later calls
        // showPricePanel, which does.
        mFragSpecHomePagePriceRl.setVisibility(View.VISIBLE);
    }

    /**
     * This fragment hosts no chat screen, so it reports no chat view and never an active chat; the
     * only callback it acts on is onChatStart.
     */
    @Override
    public ChatView getChatView() {
        return null;
    }

    /**
     * Casts the context to Activity, which holds only while the fragment is attached to an
     * activity.
     */
    public Activity getHostActivity() {
        return (Activity) mContext;
    }

    @Override
    public boolean isChatActive() {
        return false;
    }

    @Override
    public void onChatStart() {
        // The dialog's recharge button opens RechargeActivity and dismisses it; the content text
        // and confirm label are set after show(), since a Dialog builds its content view on first
        // show and findViewById may find nothing before that.
        final SimpleDialog dialog = new SimpleDialog(mContext, 40);
        dialog.setOnRechargeClickListener(new SimpleDialogCallbacks.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                RechargeActivity.start(mContext);
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setContent("你的聊币余额不足，请及时充值");
        ((TextView) dialog.findViewById(R.id.tv_dialog_confirm)).setText("立即充值");
    }

    @Override
    public void onChatEnd() {
        //no-op
    }
}
