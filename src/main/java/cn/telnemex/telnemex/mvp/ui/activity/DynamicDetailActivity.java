/*
 * Shows one posted dynamic in full: the author header, its text, its photos or video thumbnail,
 * and three paged tabs for comments, likes and gifts, with a bottom bar for commenting, liking and
 * sending a gift. initData reads the ActionBean from the launching Intent, wires the listeners and
 * pager, then asks the presenter for details. The presenter answers through the DynamicDetailView
 * callbacks, which fill the views and store detailBean for later taps. Comments and replies share
 * one lazily built popup, and the isComment, replyCommentId and replyCustomerId fields carry the
 * choice from opening the box to pressing send.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerDynamicDetailActivityComponent;
import cn.telnemex.telnemex.di.module.DynamicDetailModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.MultiSegamentView;
import cn.telnemex.telnemex.common.widget.NestedGridView;
import cn.telnemex.telnemex.common.widget.HomeViewPager;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.adapter.photo.PhotoAdapter;
import cn.telnemex.telnemex.mvp.adapter.pager.SimplePagerAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailContract.DynamicDetailView;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicDetailBean;
import cn.telnemex.telnemex.mvp.model.bean.ImagePreviewBean;
import cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean;
import cn.telnemex.telnemex.mvp.model.bean.SimpleEvent;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.ReplyBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.VideoPlayerActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailCommentFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailGiftFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailLikeFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.zhy.android.percent.support.PercentLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicDetailActivity extends BaseActivity<DynamicDetailPresenter> implements DynamicDetailView {

    @BindView(R.id.act_dynamic_detail_root)
    RelativeLayout mParentRoot;

    @BindView(R.id.act_dynamic_detail_follow)
    FollowView mFollowView;

    @BindView(R.id.act_dynamic_detail_icon)
    CircleImageView mActDynamicDetailIcon;

    @BindView(R.id.act_dynamic_detail_nickname)
    TextView mActDynamicDetailNickname;

    @BindView(R.id.act_dynamic_detail_time)
    TextView mActDynamicDetailTime;

    @BindView(R.id.act_dynamic_detail_content)
    TextView mActDynamicDetailContent;

    @BindView(R.id.act_dynamic_detail_multisegamentview)
    MultiSegamentView mActDynamicDetailMultisegamentview;

    @BindView(R.id.act_dynamic_detail_gridview)
    NestedGridView mActDynamicDetailGridview;

    @BindView(R.id.act_dynamic_detail_video_rl)
    RelativeLayout mActDynamicDetailVideoRl;

    @BindView(R.id.act_dynamic_detail_video)
    ImageView mActDynamicDetailVideo;

    @BindView(R.id.act_dynamic_detail_video_play)
    ImageView mActDynamicDetailVideoPlay;

    @BindView(R.id.act_dynamic_detail_divider)
    View mDivider;

    @BindView(R.id.act_dynamic_detail_comment)
    TextView mActDynamicDetailComment;

    @BindView(R.id.act_dynamic_detail_like)
    TextView mActDynamicDetailLike;

    @BindView(R.id.act_dynamic_detail_sendgift)
    TextView mActDynamicDetailSendgift;

    @BindView(R.id.act_dynamic_detail_edit_root)
    FrameLayout mActDynamicEditRoot;

    @BindView(R.id.act_dynamic_detail_comment_et)
    EditText mActDynamicDetailCommentEt;

    @BindView(R.id.act_dynamic_detail_comment_btn)
    TextView mActDynamicDetailCommentBtn;

    @BindView(R.id.act_dynamic_detail_comment_rl)
    RelativeLayout mActDynamicDetailCommentRl;

    @BindView(R.id.act_dynamic_detail_bottom_ll)
    PercentLinearLayout mActDynamicDetailBottomLl;

    @BindView(R.id.act_dynamic_detail_titleview)
    TitleView mActDynamicDetailTitleview;

    @BindView(R.id.act_dynamic_detail_viewpager)
    HomeViewPager mActDynamicDetailViewPager;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    /**
     * Both seeded from the loaded bean in showDynamicDetail; praiseCount is then bumped locally on
     * each successful like so the tab count updates without a reload.
     */
    private int commentCount;
    private int praiseCount;
    /**
     * Pager pages in segment order: index 0 comments, 1 likes, 2 gifts, so a segment index can be
     * passed straight to setCurrentItem.
     */
    private List<BaseFragment> fragments;

    private PopupWindow morePopup;
    private PopupWindow commentPopup;
    private EditText commentEdit;
    private DynamicDetailBean detailBean;
    private ActionBean actionBean;
    private View commentBoxView;
    /**
     * Target of the next reply, set by onReplyComment and read by onSendCommentClicked only when
     * isComment is false.
     */
    private String replyCustomerId = "";
    private String replyCommentId;
    private String commentHint;
    private boolean isComment;

    /**
     * The ActionBean travels as a Serializable extra under the "actionBean" key, which
     * initActionBean reads back; the two keys must stay equal.
     */
    public static void start(Context context, ActionBean actionBean) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("actionBean", actionBean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around a module wrapping this view and injects the presenter
        // field used throughout.
        DaggerDynamicDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .dynamicDetailModule(new DynamicDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: actionBean must be read first, because initViewPager hands it to each
        // fragment and loadDetail needs its actionId.
        initActionBean();
        setupCollapsingToolbar();
        initListeners();
        initViewPager();
        presenter.loadDetail(actionBean.actionId);
    }

    private void setupCollapsingToolbar() {
        // No title, a transparent scrim and scrims hidden keep the header content visible with no
        // coloured overlay as the toolbar collapses.
        mCollapsingToolbar.setTitleEnabled(false);
        mCollapsingToolbar.setContentScrimColor(Color.TRANSPARENT);
        mCollapsingToolbar.setScrimsShown(false);
        mCollapsingToolbar.requestLayout();
    }

    @Override
    protected boolean isSoftInputResize() {
        return false;
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(DynamicDetailCommentFragment.newInstance(actionBean));
        fragments.add(DynamicDetailLikeFragment.newInstance(actionBean));
        fragments.add(DynamicDetailGiftFragment.newInstance(actionBean));
        SimplePagerAdapter adapter = new SimplePagerAdapter(fragments, getSupportFragmentManager());
        mActDynamicDetailViewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps all three fragments alive, so switching tabs never
        // recreates one.
        mActDynamicDetailViewPager.setOffscreenPageLimit(2);
        mActDynamicDetailViewPager.setCurrentItem(0, false);
    }

    private void initListeners() {
        mActDynamicDetailMultisegamentview.setOnSegamentClickListener(this::setPagerItem);
        mActDynamicDetailTitleview.setRightBtnClickListener(this::onMoreClicked);
        // Follow stays disabled until showDynamicDetail has loaded the author and enables it.
        mFollowView.setFollowEnable(false);
        mFollowView.setOnFollowListener(new FollowView.OnFollowListener() {
            @Override
            public void onFollow() {
                // Following yourself is refused locally: a toast is shown and the view is reset to
                // unfollowed and disabled, with no request sent.
                if (ClickUtils.checkLogin(DynamicDetailActivity.this)) {
                    if (detailBean != null &&
                            detailBean.customerId != null &&
                            detailBean.customerId.equals(TelnemexApp.customerId)) {
                        showToast("你时时刻刻都在关注自己~");
                        mFollowView.setFollow(false);
                        mFollowView.setFollowEnable(false);
                    } else {
                        // Action code 1 follows the author, 0 in onUnfollow unfollows.
                        presenter.sendAction(detailBean.customerId, 1);
                    }
                }
            }

            @Override
            public void onUnfollow() {
                presenter.sendAction(detailBean.customerId, 0);
            }
        });
    }

    void setPagerItem(int item) {
        mActDynamicDetailViewPager.setCurrentItem(item, false);
    }

    @OnClick({R.id.act_dynamic_detail_comment, R.id.act_dynamic_detail_like, R.id.act_dynamic_detail_sendgift, R.id.act_dynamic_detail_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_dynamic_detail_comment:
                if (ClickUtils.checkLogin(this)) {
                    // An empty hint with isComment true makes the send button post a top-level
                    // comment rather than a reply.
                    showCommentBox("", true);
                    MobclickAgent.onEvent(this, "comment_click");
                }
                break;
            case R.id.act_dynamic_detail_like:
                if (!ClickUtils.checkLogin(this)) return;
                if (detailBean == null) return;
                // A like is only sent while the button shows the not-yet-liked label; once it
                // reads as liked, taps do nothing, and there is no unlike path here.
                if ("点赞".equals(mActDynamicDetailLike.getText().toString().trim())) {
                    presenter.likeDynamic(actionBean.actionId);
                }
                break;
            case R.id.act_dynamic_detail_sendgift:
                if (!ClickUtils.checkLogin(this)) return;
                // Passes the author's id and the dynamic id as a string; the result comes back
                // through the activity-result mechanism under request code 100.
                GiftListActivity.startForResultWithAction(this, 100, actionBean.customerId, 101, "" + actionBean.actionId);
                break;
            case R.id.act_dynamic_detail_icon:
                // Before details load the nickname and photo fall back to empty strings; the
                // author id comes from the ActionBean, so the tap still works.
                SpecHomePageActivity.startWithDetails(this, 0, actionBean.customerId, detailBean == null ? "" : detailBean.launchNickName, detailBean == null ? "" : detailBean.photo);
                break;
        }
    }

    /**
     * Posted on the shared event bus under the "comment_bus_bean" tag and delivered on the main
     * thread, so it can open the popup directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "comment_bus_bean")
    public void onReplyComment(ReplyBean replyBean) {
        replyCommentId = replyBean.commentId;
        replyCustomerId = replyBean.opCustomerId;
        // When the person being replied to is the dynamic's author, the hint names them by
        // nickname with an author label; anyone else is shown through maskName.
        String preStr = replyBean.opCustomerId.equals(actionBean.customerId) ?
                "回复：" + actionBean.launchNickName + "发布者" : "回复：" + DateTextUtils.maskName(replyBean.replyName);
        showCommentBox(preStr, false);
    }


    /**
     * The popup view is inflated once and reused; initCommentBoxView runs on every call so the
     * hint and send listener follow the latest mode.
     */
    private void showCommentBox(String hint, boolean isComment) {
        this.commentHint = hint;
        this.isComment = isComment;
        if (commentBoxView == null) {
            commentBoxView = LayoutInflater.from(this).inflate(R.layout.popup_dynamic_detail_comment_box, null);
            commentPopup = new PopupWindow(commentBoxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(commentPopup, this);
        }
        initCommentBoxView(commentBoxView);
        // The keyboard toggle runs 200 ms later instead of now because the popup is only shown at
        // the end of this method.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtils.toggleSoftKeyboard(commentEdit);
            }
        }, 200);

        // Reset on each show: the dismiss path hides the keyboard, restores full window alpha, and
        // brings back the bottom bar and divider 200 ms later.
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.hideSoftKeyboardIfVisible(DynamicDetailActivity.this);
                AppUtils.setWindowAlpha(DynamicDetailActivity.this, 1.0f);
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActDynamicDetailBottomLl.setVisibility(View.VISIBLE);
                        mDivider.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        // The bottom bar and divider are hidden while the popup covers the screen bottom and the
        // window is dimmed to 0.7.
        mActDynamicDetailBottomLl.setVisibility(View.INVISIBLE);
        mDivider.setVisibility(View.INVISIBLE);
        commentPopup.showAtLocation(mActDynamicEditRoot, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void initCommentBoxView(View commentBoxView) {
        commentEdit = commentBoxView.findViewById(R.id.popup_dynamic_detail_et);
        // commentEdit is reassigned on each open, but it is the same view each time since
        // commentBoxView is built only once.
        commentEdit.setHint(commentHint);
        commentBoxView.findViewById(R.id.edit_send_btn).setOnClickListener(this::onSendCommentClicked);
    }

    final void onSendCommentClicked(View view) {
        String comment = commentEdit.getText().toString().trim();
        // Blank input, including whitespace-only text after trim, shows a toast and leaves the
        // popup open.
        if (DateTextUtils.isBlank(comment)) {
            showToast("请输入内容");
            return;
        }
        if (isComment) {
            presenter.postComment(comment, actionBean.actionId, actionBean.customerId);
        } else {
            // replyCommentId and replyCustomerId are whatever onReplyComment stored last.
            presenter.postReply(comment, actionBean.actionId, replyCommentId, replyCustomerId);
        }

        // The popup is dismissed right after the request is sent, without waiting for success; the
        // input is only cleared in onCommentSuccess.
        commentPopup.dismiss();
        SystemUtils.hideSoftKeyboard(this);
    }


    private void initActionBean() {
        Intent intent = getIntent();
        actionBean = (ActionBean) intent.getSerializableExtra("actionBean");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails fast here; otherwise it appears as a snackbar.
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

    @Override
    public void showDynamicDetail(DynamicDetailBean bean) {
        this.detailBean = bean;

        if (detailBean != null &&
                detailBean.customerId != null &&
                detailBean.customerId.equals(TelnemexApp.customerId)) {
            mFollowView.setVisibility(View.GONE);
        } else {
            mFollowView.setVisibility(View.VISIBLE);
        }
        // The whole bean is broadcast under the "on_findactionbyactionid" tag to any subscriber on
        // the event bus.
        EventBus.getDefault().post(bean, "on_findactionbyactionid");
        praiseCount = bean.allPraiseCount;
        commentCount = bean.allCommentAndReplyCount;
        ImageLoader2.loadUserPhoto(bean.photo, mActDynamicDetailIcon);
        mActDynamicDetailNickname.setText(bean.launchNickName);
        // createTime is formatted to a date-time string first, then turned into a relative time
        // for display.
        mActDynamicDetailTime.setText(DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(bean.createTime)));
        // A blank title hides the content view instead of showing an empty line.
        if (DateTextUtils.isBlank(bean.actionTitle)) mActDynamicDetailContent.setVisibility(View.GONE);
        else mActDynamicDetailContent.setText(bean.actionTitle);
        mActDynamicDetailMultisegamentview.setCommentNum("" + bean.allCommentAndReplyCount);
        mActDynamicDetailMultisegamentview.setLikeNum("" + bean.allPraiseCount);
        mActDynamicDetailMultisegamentview.setGiftNum("" + bean.allGiftCount);
        // isPraise of 1 means the viewer already liked it: the button shows the liked label in
        // gray; any other value shows the like label in the normal text colour.
        mActDynamicDetailLike.setText(bean.isPraise == 1 ? "已点赞" : "点赞");
        mActDynamicDetailLike.setTextColor(bean.isPraise == 1 ? AppUtils.getColor(R.color.gray) : AppUtils.getColor(R.color.primary_text));
        mFollowView.setFollowEnable(true);
        // relationType 1 or 2 both count as already following; mParentRoot is passed as the anchor
        // view.
        mFollowView.setFollowAnchored(bean.relationType == 1 || bean.relationType == 2, mParentRoot);
        mFollowView.setActivity(this);
    }

    @Override
    public void showImages(PhotoAdapter adapter, final List<ProPhotoListBean> data) {
        // The grid starts visible and is hidden again when there are no photos.
        mActDynamicDetailGridview.setAdapter(adapter);
        mActDynamicDetailGridview.setVisibility(View.VISIBLE);
        if (data == null || data.size() == 0) {
            mActDynamicDetailGridview.setVisibility(View.GONE);
            return;
        }
        // Cell width is one third of the screen after a 73 dp margin, e.g. 1080 px wide at density
        // 3: (1080 - 219) / 3 = 287 px.
        int imgWidth = (ArmsUtils.getScreenWidth(this) - ArmsUtils.dip2px(this, 73)) / 3;
        if (data.size() == 1) {
            // a single photo is shown alone, sized by the dynamic's aspect ratio
            mActDynamicDetailGridview.setVisibility(View.GONE);
            mActDynamicDetailVideoRl.setVisibility(View.VISIBLE);
            mActDynamicDetailVideoPlay.setVisibility(View.GONE);
            ProPhotoListBean bean = data.get(0);
            ViewGroup.LayoutParams params = mActDynamicDetailVideo.getLayoutParams();
            // Width and height come from the dynamic's own wide and high, not from the photo bean.
            // Square gets 100 dp; otherwise the long side is 140 dp and the short side scales,
            // multiplying before dividing to keep integer precision, e.g. 1920x1080 at density 3:
            // width 420, height 1080 * 420 / 1920 = 236.
            if (detailBean.wide == detailBean.high) {
                params.width = AppUtils.dpToPx(100);
                params.height = AppUtils.dpToPx(100);
            } else if (detailBean.wide > detailBean.high) {
                params.width = AppUtils.dpToPx(140);
                params.height = detailBean.high * AppUtils.dpToPx(140) / detailBean.wide;
            } else {
                params.height = AppUtils.dpToPx(140);
                params.width = detailBean.wide * AppUtils.dpToPx(140) / detailBean.high;
            }
            mActDynamicDetailGridview.setLayoutParams(params);
            // A 200x200 resize parameter is appended to the URL, joined with & when a query string
            // already exists and with ? otherwise.
            ImageLoader2.loadImage(bean.actionPhoto + (bean.actionPhoto.contains("?") ? "&x-oss-process=image/resize,m_mfit,h_200,w_200" : "?x-oss-process=image/resize,m_mfit,h_200,w_200"), mActDynamicDetailVideo);
            mActDynamicDetailVideo.setOnClickListener(view -> previewSingleImage(data, view));
        } else if (data.size() == 4) {
            mActDynamicDetailGridview.setNumColumns(2);
            ViewGroup.LayoutParams params = mActDynamicDetailGridview.getLayoutParams();
            params.width = imgWidth * 2 + ArmsUtils.dip2px(this, 4);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mActDynamicDetailGridview.setLayoutParams(params);
        } else {
            // Every other count, 2, 3 or 5 and more, flows into three columns at wrap-content
            // size.
            mActDynamicDetailGridview.setNumColumns(3);
            ViewGroup.LayoutParams params = mActDynamicDetailGridview.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mActDynamicDetailGridview.setLayoutParams(params);
        }
        mActDynamicDetailGridview.setAdapter(adapter);
        // The tapped position is passed on so the preview opens at that photo.
        mActDynamicDetailGridview.setOnItemClickListener((parent, view, position, id) -> onGridItemClicked(data, parent, view, position, id));

    }

    /**
     * Builds the full list of original photo URLs, without the resize parameter, and opens the
     * preview at index i, the tapped position.
     */
    final void onGridItemClicked(final List<ProPhotoListBean> data, AdapterView<?> adapterView, View view, int i, long l) {
        List<String> images = new ArrayList<>();
        for (int x = 0; x < data.size(); x++) {
            images.add(data.get(x).actionPhoto);
        }
        ImagePreviewActivity.start(this, new ImagePreviewBean(images, i));
    }

    void previewSingleImage(final List<ProPhotoListBean> data, View v) {
        List<String> images = new ArrayList<>();
        // Only the first photo is previewed, so the index is always 0.
        images.add(data.get(0).actionPhoto);
        ImagePreviewActivity.start(this, new ImagePreviewBean(images, 0));
    }

    @Override
    public void showVideo(DynamicDetailBean bean) {
        mActDynamicDetailGridview.setVisibility(View.GONE);
        mActDynamicDetailVideoRl.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mActDynamicDetailVideo.getLayoutParams();
        if (detailBean.wide == detailBean.high) {
            params.width = AppUtils.dpToPx(100);
            params.height = AppUtils.dpToPx(100);
        } else if (detailBean.wide > detailBean.high) {
            params.width = AppUtils.dpToPx(140);
            params.height = detailBean.high * AppUtils.dpToPx(140) / detailBean.wide;
        } else {
            params.height = AppUtils.dpToPx(140);
            params.width = detailBean.wide * AppUtils.dpToPx(140) / detailBean.high;
        }
        ImageLoader2.loadImage(bean.actionPhoto + (bean.actionPhoto.contains("?") ? "&x-oss-process=image/resize,m_mfit,h_200,w_200" : "?x-oss-process=image/resize,m_mfit,h_200,w_200"), mActDynamicDetailVideo);
        mActDynamicDetailVideo.setOnClickListener(view -> playVideo(bean, view));
    }



    void playVideo(DynamicDetailBean bean, View v) {
        // aliyunVideoId wins over videoId; if both are blank the tap does nothing. The id must
        // parse as a long, or Long.parseLong throws NumberFormatException.
        if (!DateTextUtils.isBlank(bean.aliyunVideoId)) {
            VideoPlayerActivity.launch(this, Long.parseLong(bean.aliyunVideoId), bean.customerId);
        } else if (!DateTextUtils.isBlank(bean.videoId)) {
            VideoPlayerActivity.launch(this, Long.parseLong(bean.videoId), bean.customerId);
        }
    }

    final void onMoreClicked() {
        showMorePopup();
    }

    private void showMorePopup() {
        // Built once and reused, so the item label is chosen only when the popup is first created.
        if (morePopup == null) {
            View view = View.inflate(this, R.layout.popup_simple_item, null);
            initMorePopupItems(view);
            morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(morePopup, this);
        }
        morePopup.showAtLocation(mParentRoot, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void initMorePopupItems(View popupView) {
        TextView tv_report = popupView.findViewById(R.id.popup_report);
        View tv_cancel = popupView.findViewById(R.id.popup_cancel);
        // The viewer's own dynamic offers deletion; anyone else's offers reporting.
        if (detailBean != null &&
                detailBean.customerId != null &&
                detailBean.customerId.equals(TelnemexApp.customerId)) {
            tv_report.setText("删除动态");
        } else {
            tv_report.setText("举报");
        }
        tv_report.setOnClickListener(this::onReportClicked);
        tv_cancel.setOnClickListener(this::onMoreCancelClicked);
    }

    /**
     * The popup is dismissed before the login check, so a logged-out tap still closes it.
     */
    final void onReportClicked(View v) {
        morePopup.dismiss();
        if (!ClickUtils.checkLogin(this)) return;
        // Ownership is checked again at tap time rather than read from the label, so the action
        // follows the current detailBean.
        if (detailBean != null &&
                detailBean.customerId != null &&
                detailBean.customerId.equals(TelnemexApp.customerId)) {
            showDeleteDialog();
        } else {
            ReportDynamicActivity.start(this, "" + actionBean.actionId);
        }
    }

    final void onMoreCancelClicked(View v) {
        morePopup.dismiss();
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("你确定删除这条动态吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirm hands the whole bean to the presenter; cancel passes a null
                        // listener, which just dismisses the dialog.
                        presenter.deleteDynamic(detailBean);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    @Override
    public void onCommentSuccess(boolean isCommentSuccess) {
        // The counter is not the commentCount field.
        if (detailBean != null) mActDynamicDetailMultisegamentview.setCommentNum("" + (++detailBean.allCommentAndReplyCount));
        // Tells subscribers of "on_comment_done" that a comment or reply went through.
        EventBus.getDefault().post(new SimpleEvent(), "on_comment_done");
        if (commentPopup != null) commentPopup.dismiss();
        commentEdit.setText("");
        // The flag only chooses the toast text: comment success or reply success.
        showToast(isCommentSuccess ? "评论成功" : "回复成功");
    }

    @Override
    public void onPraiseSuccess(int status) {
        // Status 0 leaves the label and count unchanged, though the like count is still rewritten
        // from praiseCount.
        if (status != 0) {
            praiseCount++;
            mActDynamicDetailLike.setText("已点赞");
            mActDynamicDetailLike.setTextColor(AppUtils.getColor(R.color.gray));
        }
        mActDynamicDetailMultisegamentview.setLikeNum("" + praiseCount);
    }

    @Override
    public void onReplySuccess(boolean isReply) {
        // onCommentSuccess has counted this send already.
        if (detailBean != null) mActDynamicDetailMultisegamentview.setCommentNum("" + detailBean.allCommentAndReplyCount);
    }

}
