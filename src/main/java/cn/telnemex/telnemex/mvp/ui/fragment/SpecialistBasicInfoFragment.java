/*
 * Fills a specialist's profile screen from a SpecHomePageBean that arrives on the event bus under
 * the tag spec_info, delivered on the main thread. onGetSpecInfo writes the profile text fields
 * and then calls bindDynamic and setupGiftList in that order. bindDynamic stores the bean and
 * shows the latest dynamic as its date, its counts, and either a photo grid or a single video
 * cover. setupGiftList fills a five-column gift grid. The click handlers read the stored
 * homePageBean, and until an event has arrived it is null, so they pass empty ids or a null list.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecialistBasicInfoComponent;
import cn.telnemex.telnemex.di.module.SpecialistBasicInfoModule;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.NestedGridView;
import cn.telnemex.telnemex.common.widget.SmartExpandTextView;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.mvp.adapter.GiftSumAdapter;
import cn.telnemex.telnemex.mvp.adapter.photo.PhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.PlaceholderContract2;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.SpecialistBasicInfoPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.AllDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;
import cn.telnemex.telnemex.mvp.ui.activity.WebActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpecialistBasicInfoFragment extends BaseFragment<SpecialistBasicInfoPresenter>
        implements PlaceholderContract2.PlaceholderView {
    @BindView(R.id.frag_spec_basic_info_time)
    TextView mFragSpecBasicInfoTime;
    @BindView(R.id.frag_spec_basic_info_goodaera)
    TextView mFragSpecBasicInfoGoodaera;
    @BindView(R.id.frag_spec_basic_info_city)
    TextView mFragSpecBasicInfoCity;
    @BindView(R.id.frag_spec_basic_info_position)
    TextView mFragSpecBasicInfoPosition;
    @BindView(R.id.frag_spec_basic_info_industry)
    TextView mFragSpecBasicInfoIndustry;
    @BindView(R.id.frag_spec_basic_info_organization)
    TextView mFragSpecBasicInfoOrganization;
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
    @BindView(R.id.item_spec_all_dynamic_left_ll)
    LinearLayout mItemSpecAllDynamicLeftLl;
    @BindView(R.id.item_spec_all_dynamic_year)
    TextView mItemSpecAllDynamicYear;
    @BindView(R.id.item_spec_all_dynamic_month)
    TextView mItemSpecAllDynamicMonth;
    @BindView(R.id.item_spec_all_dynamic_hour)
    TextView mItemSpecAllDynamicHour;
    @BindView(R.id.item_spce_all_dynamic_num_ll)
    LinearLayout mItemSpceAllDynamicNumLl;
    @BindView(R.id.item_spce_all_dynamic_num_tv)
    TextView mItemSpceAllDynamicNumTv;
    @BindView(R.id.item_spec_all_dynamic_right_ll)
    LinearLayout mItemSpecAllDynamicRightLl;
    @BindView(R.id.item_specilist_dynamic_video_play)
    ImageView mItemSpecilistDynamicVideoPlay;
    @BindView(R.id.item_specilist_dynamic_video)
    ImageView mItemSpecilistDynamicVideo;
    @BindView(R.id.item_specialist_dynamic_video_rl)
    RelativeLayout mItemSpecialistDynamicVideoRl;
    @BindView(R.id.item_specilist_dynamic_gridview)
    NestedGridView mItemSpecilistDynamicGridview;
    @BindView(R.id.item_specilist_dynamic)
    LinearLayout mItemSpecilistDynamic;
    @BindView(R.id.item_specilist_dynamic_comments)
    TextView mItemSpecilistDynamicComments;
    @BindView(R.id.item_specilist_dynamic_gift)
    TextView mItemSpecilistDynamicGift;
    @BindView(R.id.item_specilist_dynamic_like)
    TextView mItemSpecilistDynamicLike;
    @BindView(R.id.item_spec_all_dynamic_divider)
    View mItemSpecAllDynamicDivider;
    @BindView(R.id.item_spec_all_dynamic_lookall)
    TextView mItemSpecAllDynamicLookall;
    @BindView(R.id.frag_spec_basic_info_nodynamic)
    LinearLayout mFragSpecBasicInfoNodynamic;
    @BindView(R.id.frag_spec_basic_info_root)
    View mParentView;
    @BindView(R.id.layout_spec_info_gift_num)
    TextView mLayoutSpecInfoGiftNum;
    @BindView(R.id.layout_spec_info_gift_lookall)
    TextView mLayoutSpecInfoGiftLookall;
    @BindView(R.id.layout_spec_info_gift_recyclerview)
    RecyclerView mLayoutSpecInfoGiftRecyclerview;

    /**
     * Assigned only in bindDynamic; stays null until the first spec_info event is received.
     */
    private SpecHomePageBean homePageBean;//个人主页数据

    public static SpecialistBasicInfoFragment newInstance() {
        SpecialistBasicInfoFragment fragment = new SpecialistBasicInfoFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSpecialistBasicInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .specialistBasicInfoModule(new SpecialistBasicInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialist_basic_info, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initPlaceholder();
    }

    private void initPlaceholder() {
    }

    /**
     * 接受个人主页的数据,适配到个人信息模块
     *
     * @param specHomePageBean
     */
    @Subscriber(tag = "spec_info", mode = ThreadMode.MAIN)
    public void onGetSpecInfo(SpecHomePageBean specHomePageBean) {
        // The bean must carry a non-null customerspecialist, because every line below dereferences
        // it.
        final CustomerspecialistBean customerspecialist = specHomePageBean.customerspecialist;
        // Keeps the first ten characters of the formatted register date, the year-month-day part
        // that bindDynamic also slices by position. A formatted string shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        mFragSpecBasicInfoTime.setText(DateTextUtils.formatDateTime(customerspecialist.registerDate).substring(0, 10));
        mFragSpecBasicInfoGoodaera.setText(customerspecialist.antistopDt);
        mFragSpecBasicInfoCity.setText(customerspecialist.usualCity);
        mFragSpecBasicInfoIndustry.setText(customerspecialist.industry);
        mFragSpecBasicInfoOrganization.setText(customerspecialist.company);//公司名称
        mFragSpecBasicInfoPosition.setText(customerspecialist.industryExperience);//职位信息
        mFragSpeciaBasicInfoSucesscase.setText(customerspecialist.examples);
        mFragSpeciaBasicInfoSelfintroduce.setText(customerspecialist.selfIntroduction);
        mFragSpeciaBasicInfoEducationExperience.setText(customerspecialist.experience);
        // Blank award and weibo values show the placeholder text instead of leaving the view
        // empty.
        mFragSpeciaBasicInfoAward.setText(DateTextUtils.isBlank(customerspecialist.awardInfo) ? "暂无内容" : customerspecialist.awardInfo);
        mFragSpecBasicInfoWeibo.setText(DateTextUtils.isBlank(customerspecialist.weibo) ? "暂无内容" : customerspecialist.weibo);
        if (DateTextUtils.isBlank(customerspecialist.report)) {
            mFragSpecBasicInfoMediaReport.setText("暂无内容");
        } else {

            // The whole report string becomes one clickable span. The same string is opened as the
            // page address in WebActivity, with the media report title.
            SpannableString s = new SpannableString(customerspecialist.report);
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //跳转到WebActivity
                    WebActivity.launch(mContext, customerspecialist.report, "媒体报道");
                }
            }, 0, customerspecialist.report.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text
            // shows but tapping does nothing.
            mFragSpecBasicInfoMediaReport.setMovementMethod(LinkMovementMethod.getInstance());
            mFragSpecBasicInfoMediaReport.setText(s);
        }

        // bindDynamic runs first, so homePageBean is already stored by the time the gift grid
        // built next can be tapped.
        bindDynamic(specHomePageBean);
        setupGiftList(specHomePageBean);

    }

    private void setupGiftList(SpecHomePageBean specHomePageBean) {
        ArrayList<GiftSumListBean> giftSumList = specHomePageBean.GiftSumList;//礼物总数列表数据
        // Shows the total in parentheses; for example, a giftCount of 7 is displayed as (7).
        mLayoutSpecInfoGiftNum.setText("(" + specHomePageBean.giftCount + ")");//礼物总个数
        GiftSumAdapter giftSumAdapter = new GiftSumAdapter(R.layout.item_spec_gift, giftSumList);
        // Every item tap opens the full gift list and ignores position. The list comes from
        // homePageBean, not from the giftSumList captured here, and it is null with an empty id
        // while no bean is stored.
        giftSumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到礼物列表
                GiftListActivity.startWithGiftList(mContext, 100, homePageBean == null ? null : homePageBean.GiftSumList,
                        homePageBean == null ? "" : homePageBean.customerspecialist.customerId);
            }
        });
        // Five gifts per row, with 10-unit spacing from SpaceItemDecoration; each event installs a
        // fresh adapter in place of the previous one.
        mLayoutSpecInfoGiftRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10);
        mLayoutSpecInfoGiftRecyclerview.addItemDecoration(spaceItemDecoration);
        mLayoutSpecInfoGiftRecyclerview.setAdapter(giftSumAdapter);
    }


    /**
     * 个人主页Item
     *
     * @param specHomePageBean
     */
    private void bindDynamic(SpecHomePageBean specHomePageBean) {
        // The bean is stored before the count check, so the click handlers can use it even when
        // there is no dynamic to show.
        homePageBean = specHomePageBean;
        // With an actionCnt of 0 or less, nothing below runs and the no-dynamic layout and item
        // views keep their current state.
        if (homePageBean.actionCnt > 0) {
            mFragSpecBasicInfoNodynamic.setVisibility(View.GONE);
            if (homePageBean.actionCnt < 1) {
                mItemSpecAllDynamicLookall.setVisibility(View.GONE);
            }
            // action must be non-null whenever actionCnt is positive, because its fields are read
            // right away.
            final ActionBean action = homePageBean.action;
            //数量大于0时显示
            mItemSpceAllDynamicNumLl.setVisibility(View.VISIBLE);
            mItemSpceAllDynamicNumTv.setText("(" + homePageBean.actionCnt + ")");
            // Slices the formatted time by position, so it needs at least 16 characters in a
            // yyyy-MM-dd HH:mm layout. Indices 0–4 give the year, 5–7 the month, 8–10 the day and
            // 11–16 the hour and minute.
            String createTime = DateTextUtils.formatDateTime(action.createTime);
            String year = createTime.substring(0, 4);
            String month = createTime.substring(5, 7);
            String day = createTime.substring(8, 10);
            String ms = createTime.substring(11, 16);

            mItemSpecAllDynamicYear.setText(year + "年");
            mItemSpecAllDynamicMonth.setText(month + "月" + day + "日");
            mItemSpecAllDynamicHour.setText(ms);
            mItemSpecilistDynamicComments.setText(action.commentCnt);
            mItemSpecilistDynamicLike.setText(action.praiseCnt);

            // Splits actionPhoto on commas. Two or more entries mean a photo dynamic, exactly one
            // means a video whose cover is that single entry, and null or empty changes neither
            // view.
            List<String> actionPhoto = DateTextUtils.splitCommaList(action.actionPhoto);//图片
            if (actionPhoto != null && actionPhoto.size() > 1) {
                showDynamicPhotos(actionPhoto);
            } else if (actionPhoto != null && actionPhoto.size() == 1) {
                //显示视频视图
                showDynamicVideo(action);
            }
        }
    }

    private void showDynamicPhotos(final List<String> actionPhoto) {
        // Puts the dynamic in grid mode by hiding the video cover before the grid is sized.
        mItemSpecialistDynamicVideoRl.setVisibility(View.GONE);
        mItemSpecilistDynamicGridview.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mItemSpecilistDynamicGridview.getLayoutParams();
        // Resets the height to wrap content so the grid grows to fit however many rows the photos
        // need.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mItemSpecilistDynamicGridview.setLayoutParams(layoutParams);
        // A null or empty list hides the grid again and sets no adapter.
        if (actionPhoto == null || actionPhoto.size() == 0) {
            mItemSpecilistDynamicGridview.setVisibility(View.GONE);
        } else {
            // Two or four photos use two columns, so every row is full. On a 1080 px screen at 3x
            // density the width is (1080 − 318) × 2 / 3 = 508 px.
            if (actionPhoto.size() == 4 || actionPhoto.size() == 2) {
                mItemSpecilistDynamicGridview.setNumColumns(2);
                mItemSpecilistDynamicGridview.getLayoutParams().width = (AppUtils.getScreenWidth() - AppUtils.dpToPx(106)) * 2 / 3;
            } else {
                // Any other count uses three columns spanning the screen width minus 90 dp; for
                // example, 1080 − 270 = 810 px.
                mItemSpecilistDynamicGridview.getLayoutParams().width = AppUtils.getScreenWidth() - AppUtils.dpToPx(90);
                mItemSpecilistDynamicGridview.setNumColumns(3);
            }
            PhotoAdapter photoAdapter = new PhotoAdapter(actionPhoto, 0);
            mItemSpecilistDynamicGridview.setAdapter(photoAdapter);
        }
    }

    /**
     * 显示视频
     */
    private void showDynamicVideo(final ActionBean actionBean) {
        // Switches to video mode by hiding the photo grid and showing the cover container.
        mItemSpecilistDynamicGridview.setVisibility(View.GONE);
        mItemSpecialistDynamicVideoRl.setVisibility(View.VISIBLE);
        // When actionType is 1, the play icon is hidden and a tap goes to onVideoOpen. Any other
        // type leaves the play icon's visibility as it is, and a tap goes to onVideoPlay.
        if (actionBean.actionType == 1) {
            mItemSpecilistDynamicVideoPlay.setVisibility(View.GONE);
            mItemSpecialistDynamicVideoRl.setOnClickListener(v -> SpecialistBasicInfoFragment.onVideoOpen(v));
        } else {
            mItemSpecialistDynamicVideoRl.setVisibility(View.VISIBLE);
            mItemSpecialistDynamicVideoRl.setOnClickListener(v -> SpecialistBasicInfoFragment.onVideoPlay(v));
        }
        //计算宽高
        if (actionBean.videoWide == actionBean.videoHigh) {
            //1:1
            mItemSpecilistDynamicVideo.getLayoutParams().width = AppUtils.dpToPx(100);
            // Equal width and height, including both zero, give a 100 dp square without any
            // division.
            mItemSpecilistDynamicVideo.getLayoutParams().height = AppUtils.dpToPx(100);
        } else if (actionBean.videoWide > actionBean.videoHigh) {
            //矮胖
            mItemSpecilistDynamicVideo.getLayoutParams().width = AppUtils.dpToPx(140);
            // Wide video: width is fixed at 140 dp and height is scaled by the ratio in integer
            // math. For 1920×1080 with 140 dp = 420 px, the height is 1080 × 420 / 1920 = 236 px.
            mItemSpecilistDynamicVideo.getLayoutParams().height = actionBean.videoHigh * AppUtils.dpToPx(140) / actionBean.videoWide;
        } else {
            //瘦高
            mItemSpecilistDynamicVideo.getLayoutParams().height = AppUtils.dpToPx(140);
            // Tall video: height is fixed at 140 dp and width is scaled the same way, so 1080×1920
            // gives a width of 236 px.
            mItemSpecilistDynamicVideo.getLayoutParams().width = actionBean.videoWide * AppUtils.dpToPx(140) / actionBean.videoHigh;
        }
        // Appends a 200×200 fit-resize instruction to the cover address, joining with & when a
        // query string already exists and with ? otherwise. The address must be non-null, because
        // contains is called on it.
        String uri = actionBean.actionPhoto;
        if (uri.contains("?")) {
            uri += "&x-oss-process=image/resize,m_mfit,h_200,w_200";
        } else {
            uri += "?x-oss-process=image/resize,m_mfit,h_200,w_200";
        }
        // Loads the resized cover into the image view whose layout size was set just above.
        ImageLoader2.loadImage(uri, mItemSpecilistDynamicVideo);
    }


    static void onVideoPlay(View view) {

    }

    static void onVideoOpen(View view) {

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
        // A null message fails here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @OnClick(
            {R.id.item_spec_all_dynamic_lookall, R.id.item_spec_all_dynamic_right_ll,
                    R.id.item_specilist_dynamic_gift, R.id.item_specilist_dynamic_more,
                    R.id.item_specilist_dynamic_like,
                    R.id.layout_spec_info_gift_lookall
            })
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id among the ids listed in the annotation above.
        switch (view.getId()) {
            case R.id.item_spec_all_dynamic_lookall:
                //查看全部动态
                AllDynamicActivity.start(mContext, homePageBean == null ? "" : homePageBean.action.customerId);
                break;
            case R.id.item_spec_all_dynamic_right_ll:
                // Fills a blank launch nickname with the specialist's name inside the stored bean,
                // so later reads of that action see it too. It then opens the same list as the
                // look-all link.
                if (homePageBean != null && DateTextUtils.isBlank(homePageBean.action.launchNickName)) {
                    homePageBean.action.launchNickName = homePageBean.customerspecialist.speName;//默认显示专家名字
                }
                AllDynamicActivity.start(mContext, homePageBean == null ? "" : homePageBean.action.customerId);
                break;
            // The gift launch runs only after ClickUtils.checkLogin passes. It sends the action's
            // customer id and its actionId turned into a string, or empty strings while no bean is
            // stored.
            case R.id.item_specilist_dynamic_gift:
                //送礼物
                if (ClickUtils.checkLogin(mContext)) {
                    //动态送礼物
                    GiftListActivity.startForResultWithAction(
                            mContext
                            , 0
                            , homePageBean == null ? "" : homePageBean.action.customerId
                            , 101
                            , homePageBean == null ? "" : homePageBean.action.actionId + "");//传actionId
                }
                break;
            case R.id.item_specilist_dynamic_more:
                //更多
                if (ClickUtils.checkLogin(mContext)) {
                }
                break;
            case R.id.item_specilist_dynamic_like:
                //点赞
                if (ClickUtils.checkLogin(mContext)) {
                }
                break;
            // Opens the same full gift list as tapping any item in the gift grid.
            case R.id.layout_spec_info_gift_lookall:
                //查看全部
                GiftListActivity.startWithGiftList(
                        mContext
                        , 100
                        , homePageBean == null ? null : homePageBean.GiftSumList
                        , homePageBean == null ? "" : homePageBean.customerspecialist.customerId);
                break;
        }
    }
}
