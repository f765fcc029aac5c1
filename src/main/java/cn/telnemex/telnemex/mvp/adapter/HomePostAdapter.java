/*
 * Binds a feed of posts to list rows and handles the actions those rows offer. convert fills each
 * row from its HomePostBean, choosing a photo grid, a single image or video tile, or no media, and
 * attaches one small listener object per control; each listener calls back into a package-private
 * handler here. Network actions go through the presenter's Observables, switched to the main
 * thread and reported through the shared RxErrorHandler, and their successes edit the bean and
 * views in place. The menu popup is created once and reused, with selectedPost recording which
 * post it was opened for.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.ExpandTextView;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.mvp.adapter.photo.PhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.HomePostContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;
import cn.telnemex.telnemex.mvp.model.bean.ImagePreviewBean;
import cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ReportDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.VideoPlayerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HomePostAdapter extends BaseQuickAdapter<HomePostBean, BaseViewHolder> implements AdapterView.OnItemClickListener {
    private Activity activity;
    /**
     * Source of the Observables for following, liking and deleting; each one is composed onto the
     * main thread before it is subscribed to.
     */
    private HomePostContract.HomePostModel presenter;
    /**
     * Passed to every ErrorHandleSubscriber the adapter creates, so request failures are handled
     * there rather than in onNext.
     */
    private RxErrorHandler errorHandler;
    private View popupView;
    private View anchorView;
    /**
     * Created lazily by showPopupMenu and reused afterwards; dismissPopup and onReportItemClick
     * assume it already exists.
     */
    private PopupWindow popupWindow;
    /**
     * Post whose menu was last opened; set by onMenuClick and read by onReportItemClick when
     * opening the report page.
     */
    private HomePostBean selectedPost;


    /**
     * anchorView anchors the follow view's popup and the post menu; popupView is the menu's own
     * layout, inflated by showPopupMenu.
     */
    public HomePostAdapter(@LayoutRes int layoutResId, @Nullable List<HomePostBean> data, Activity activity, HomePostContract.HomePostModel presenter, RxErrorHandler errorHandler, View anchorView) {
        super(layoutResId, data);
        this.activity = activity;
        this.presenter = presenter;
        this.errorHandler = errorHandler;
        this.anchorView = anchorView;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomePostBean bean) {
        // Rows are recycled, so the height and both media containers are reset before this post
        // decides what to show; otherwise a previous post's grid or video could stay visible.
        helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.setVisible(R.id.item_specilist_dynamic_gridview, false);
        helper.setVisible(R.id.item_specialist_dynamic_video_rl, false);

        ExpandTextView expandTextView = helper.getView(R.id.item_specilist_dynamic_content);
        // A blank title hides the expandable text; otherwise a click on its content behaves like a
        // click on the row, through CommentClickListener.
        if (DateTextUtils.isBlank(bean.actionTitle)){
            expandTextView.setVisibility(View.GONE);
        } else {
            expandTextView.setVisibility(View.VISIBLE);
            expandTextView.setText(bean.actionTitle);
            expandTextView.setOnContentClickListener(CommentClickListener.create(this, helper));
        }

        helper.setGone(R.id.item_specialist_dynamic_rl, true);
        // proPhotoList must be non-null, since its size is read directly. Two or more items show
        // the grid; exactly one item with a nonzero actionType shows the single tile; anything
        // else, including one item with actionType 0, hides the media block.
        if (bean.proPhotoList.size() > 1) {
            bindPhotoGrid(helper, bean.proPhotoList);
        } else if (bean.actionType != 0 && bean.proPhotoList.size() == 1) {
            bindVideo(helper, bean);
        } else {
            helper.setGone(R.id.item_specialist_dynamic_rl, false);
        }
        ImageView imgIcon = helper.getView(R.id.item_specilist_dynamic_icon);
        ImageLoader2.loadUserPhoto(bean.photo, imgIcon);
        helper.setText(R.id.item_specilist_dynamic_nickname, bean.launchNickName);

        TextView tvComments = helper.getView(R.id.item_specilist_dynamic_comments);
        TextView tvLike = helper.getView(R.id.item_specilist_dynamic_like);
        // Appending an empty string makes the count a String; passing the int alone would pick the
        // setText overload that treats it as a string resource id.
        tvComments.setText(bean.allCommentAndReplyCount + "");
        tvLike.setText(bean.allPraiseCount + "");
        helper.setText(R.id.item_specilist_dynamic_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(bean.createTime)));

        imgIcon.setOnClickListener(AvatarClickListener.create(this, bean));
        helper.setOnClickListener(R.id.item_specilist_dynamic_report, ReportClickListener.create(this, bean, helper));
        helper.setOnClickListener(R.id.item_specilist_dynamic_gift, GiftClickListener.create(this, bean));
        // isPraise == 1 marks the post as liked: the counter is selected, tinted with the theme
        // color and bolded. Any other value restores the weak style, which matters because views
        // are reused.
        tvLike.setSelected(bean.isPraise == 1);
        if (bean.isPraise == 1) {
            tvLike.setTextColor(AppUtils.getColor(R.color.theme_color));
            tvLike.getPaint().setFakeBoldText(true);
        } else {
            tvLike.setTextColor(AppUtils.getColor(R.color.weak_text));
            tvLike.getPaint().setFakeBoldText(false);
        }
        tvLike.setOnClickListener(PraiseClickListener.create(this, tvLike, bean));
        FollowView followView = helper.getView(R.id.item_specilist_dynamic_follow);
        followView.setActivity(activity);
        boolean isFollow;
        // relationType 1 or 2 shows the follow view in its followed state; any other value shows
        // it as not followed.
        if (bean.relationType == 1 || bean.relationType == 2){
            isFollow = true;
        } else {
            isFollow = false;
        }
        followView.setFollowAnchored(isFollow, anchorView);
        // The follow control is hidden on the viewer's own posts; bean.customerId must be non-null
        // for this comparison.
        if (bean.customerId.equals(TelnemexApp.customerId)) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }
        followView.setOnFollowListener(new FollowView.OnFollowListener() {
            @Override
            public void onFollow() {
                // Following needs a login; following oneself is refused with a toast, and the view
                // is reset to unfollowed.
                if (ClickUtils.checkLogin(activity)) {
                    if (bean.customerId.equals(TelnemexApp.customerId)) {
                        AppUtils.showToast("你时时刻刻都在关注自己");
                        followView.setFollow(false);
                    } else {
                        // The result is not awaited: the relation is set to 1 locally right after
                        // subscribing.
                        presenter.queryPostPage(TelnemexApp.customerId, bean.customerId, 1, 0)
                                .compose(RxTransformers.ioToMain())
                                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                                    @Override
                                    public void onNext(BaseJson appJson) {
                                        handleResponse(appJson);
                                    }

                                    public void handleResponse(BaseJson<Object> json) {
                                        if (json.isSuccess()) {
                                        }

                                    }
                                });

                        updateRelation(bean.customerId, 1);
                    }
                }
            }

            @Override
            public void onUnfollow() {
                // The request passes 0 where onFollow passes 1, and the local relation is reset to
                // 0 without waiting for the response.
                presenter.queryPostPage(TelnemexApp.customerId, bean.customerId, 0, 0)
                        .compose(RxTransformers.ioToMain())
                        .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                            @Override
                            public void onNext(BaseJson appJson) {
                                handleResponse(appJson);
                            }

                            public void handleResponse(BaseJson<Object> json) {
                                if (json.isSuccess()) {
                                }
                            }
                        });
                updateRelation(bean.customerId, 0);
            }
        });
    }

    final void onCommentClick(BaseViewHolder helper, View v) {
        // Hands the content click to the adapter's item click listener with a null view and the
        // holder's current position, so a listener must be set before rows are clicked.
        getOnItemClickListener().onItemClick(this, null, helper.getPosition());
    }

    final void openHomePage(HomePostBean bean, View v){
        // Opens the author's home page, passing 0 as the first value along with the author's id,
        // nickname and photo.
        SpecHomePageActivity.startWithDetails(activity, 0, bean.customerId, bean.launchNickName, bean.photo);
    }

    final void onMenuClick(HomePostBean bean, BaseViewHolder helper, View v) {
        // Recorded before the popup opens so onReportItemClick can still find this post after the
        // popup's views are rebound.
        selectedPost = bean;
        showPopupMenu(bean, helper);
    }

    final void onGiftClick(HomePostBean bean, View v) {
        if (ClickUtils.checkLogin(activity)) {
            // Logged-in users open the gift list for a result with the author's id and the post's
            // actionId as a string; the constants 100 and 101 are passed through as given.
            GiftListActivity.startForResultWithAction(activity, 100, bean.customerId, 101, bean.actionId+"");
        }
    }

    final void onPraiseClick(TextView tvLike, HomePostBean bean, View v) {
        // Proceeds only when logged in, when ClickUtils.isFastClick(800L) returns false, and when
        // the counter is not yet selected, so a liked post cannot be liked again from this row.
        if (ClickUtils.checkLogin(activity) && !ClickUtils.isFastClick(800L) && !tvLike.isSelected()) {
            // The liked style is applied before the request returns; the count and selected state
            // change only on a successful response.
            tvLike.setTextColor(AppUtils.getColor(R.color.theme_color));
            tvLike.getPaint().setFakeBoldText(true);
            presenter.operatePost(TelnemexApp.customerId, bean.actionId+"").compose(RxTransformers.ioToMain())
                    .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson appJson) {
                            handleResponse(appJson);
                        }

                        public void handleResponse(BaseJson<Object> json) {
                            if (json.isSuccess()) {
                                // The bean is updated as well as the view, so a later convert of
                                // this row keeps the like. Example: a count of 5 becomes 6 and
                                // isPraise becomes 1; because the guard required an unselected
                                // counter, the toggle below leaves it selected.
                                bean.allPraiseCount++;
                                bean.isPraise = 1;
                                tvLike.setSelected(!tvLike.isSelected());
                                tvLike.setText(bean.allPraiseCount + "");
                            }
                        }
                    });
        }
    }

    private void showPopupMenu(HomePostBean bean, final BaseViewHolder helper) {

        // The popup is built when either the window or its view is missing, and building sets
        // popupView to the inflated menu. Afterwards the same window is reused and only its
        // bindings are refreshed.
        if (popupWindow == null || popupView==null) {
            //初始化内容 View
            popupView = View.inflate(activity, R.layout.popup_simple_item, null);
            //按照 View 生成 PopupWindow
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置 PopupWindow 属性
            AppUtils.setupPopupWindow(popupWindow, activity);
        }
        //绑定 View 和 事件
        bindPopupView(popupView, bean, helper);
        //显示
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        //设置灰度背景
        AppUtils.setWindowAlpha(activity, 0.7F);
    }

    private void bindPopupView(View popupView, HomePostBean bean, final BaseViewHolder helper) {
        // The label depends on ownership: the viewer's own post offers deletion, other posts offer
        // a report.
        TextView tvReport = (TextView) popupView.findViewById(R.id.popup_report);
        View cancel = popupView.findViewById(R.id.popup_cancel);
        if (bean.customerId.equals(TelnemexApp.customerId)) {
            tvReport.setText("删除动态");
        } else {
            tvReport.setText("举报");
        }
        // Listeners are replaced on every opening so the reused popup acts on the post and holder
        // just chosen.
        tvReport.setOnClickListener(PopupReportClickListener.create(this, bean, helper));
        cancel.setOnClickListener(PopupCancelClickListener.create(this));
    }

    final void onReportItemClick(final HomePostBean bean, final BaseViewHolder helper, View v) {
        // The popup is dismissed before the login check, so it closes even when a login is
        // required.
        popupWindow.dismiss();
        if (ClickUtils.checkLogin(activity)) {
            // Own posts go to the delete confirmation; other posts open the report page with
            // selectedPost, which onMenuClick set to this same post.
            if (bean.customerId.equals(TelnemexApp.customerId)){
                confirmDelete(bean, helper);
            } else {
                ReportDynamicActivity.start(activity, selectedPost.actionId+"");
            }
        }
    }

    final void dismissPopup(View v) {
        popupWindow.dismiss();
    }

    private void confirmDelete(final HomePostBean bean, BaseViewHolder helper) {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("你确定删除这条动态吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is sent only after the user confirms; the cancel button just
                        // closes the dialog.
                        presenter.deletePost(TelnemexApp.customerId, bean.actionId + "")
                                .compose(RxTransformers.ioToMain())
                                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                                    @Override
                                    public void onNext(BaseJson appJson) {
                                        handleResponse(appJson);
                                    }

                                    public void handleResponse(BaseJson<Object> json) {
                                        if (json.isSuccess()) {
                                            // The post's position is looked up when the
                                            // response arrives, so rows that moved are accounted for.
                                            int pos = HomePostAdapter.this.getData().indexOf(bean);
                                            if (pos != -1) {
                                                HomePostAdapter.this.remove(pos);
                                            }
                                        }
                                        // The server's message is shown whether or not the
                                        // deletion succeeded.
                                        AppUtils.showToast(json.message);
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void updateRelation(String customerId, int relationType) {
        // Every loaded post by that author gets the new relation, and the full refresh rebinds
        // each follow view, since one author can appear in many rows.
        List<HomePostBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).customerId.equals(customerId)) {
                data.get(i).relationType = relationType;
            }
        }
        notifyDataSetChanged();
    }

    private void bindVideo(BaseViewHolder helper, final HomePostBean bean) {
        helper.setGone(R.id.item_specilist_dynamic_gridview, false);
        helper.setVisible(R.id.item_specialist_dynamic_video_rl, true);
        ImageView imgVideo = helper.getView(R.id.item_specilist_dynamic_video);
        // actionType 1 hides the play icon and opens the image preview on click; any other nonzero
        // type shows the icon and launches the video player.
        if (bean.actionType == 1) {
            helper.setVisible(R.id.item_specilist_dynamic_video_play, false);
            helper.setOnClickListener(R.id.item_specialist_dynamic_video_rl, VideoClickListener.create(this, bean));
        } else {
            helper.setVisible(R.id.item_specilist_dynamic_video_play, true);
            helper.setOnClickListener(R.id.item_specialist_dynamic_video_rl, VideoPreviewClickListener.create(this, bean));
        }
        // Sizing keeps the aspect ratio: equal sides give a 100dp square, otherwise the longer
        // side is 140dp and the shorter is scaled. Example, if dpToPx(140) returns 420: 1920 by
        // 1080 gives width 420 and height 420*1080/1920 = 236 after integer division. Multiplying
        // before dividing keeps the integer result from dropping to zero.
        if (bean.videoWide == bean.videoHigh) {
            imgVideo.getLayoutParams().width = AppUtils.dpToPx(100);
            imgVideo.getLayoutParams().height = AppUtils.dpToPx(100);
        } else if (bean.videoWide > bean.videoHigh) {
            imgVideo.getLayoutParams().width = AppUtils.dpToPx(140);
            imgVideo.getLayoutParams().height = AppUtils.dpToPx(140) * bean.videoHigh / bean.videoWide;
        } else {
            imgVideo.getLayoutParams().height = AppUtils.dpToPx(140);
            imgVideo.getLayoutParams().width = AppUtils.dpToPx(140) * bean.videoWide / bean.videoHigh;
        }
        // A resize parameter is appended to the thumbnail URL, joined with '&' when the URL
        // already has a query and with '?' otherwise.
        ImageLoader2.loadImage(bean.actionPhoto + (bean.actionPhoto.contains("?") ? "&x-oss-process=image/resize,m_mfit,h_200,w_200" : "?x-oss-process=image/resize,m_mfit,h_200,w_200"), imgVideo);
    }

    final void onImageClick(HomePostBean bean, View v) {
        // Opens the preview at the post's first photo.
        previewImages(bean.proPhotoList, 0);
    }

    final void onVideoClick(HomePostBean bean, View v) {
        VideoPlayerActivity.launch(activity, bean.videoId, bean.customerId);
    }

    private void bindPhotoGrid(BaseViewHolder helper, List<ProPhotoListBean> photoList) {
        helper.setGone(R.id.item_specialist_dynamic_video_rl, false);
        GridView gridView = helper.getView(R.id.item_specilist_dynamic_gridview);
        gridView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The height is reset to wrap content because a recycled row may carry an earlier size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        gridView.setLayoutParams(params);
        gridView.setOnItemClickListener(this);
        if (photoList == null || photoList.size() == 0) {
            gridView.setVisibility(View.GONE);
            return;
        }
        // Two or four photos use a 2-column grid at two thirds of the 3-column width, so cells
        // match in width across both layouts. Example: a 1080px screen with 90dp at 270px gives
        // 810px for three columns and 540px for two, 270px per cell either way.
        if (photoList.size() == 4 || photoList.size() == 2){
            gridView.setNumColumns(2);
            gridView.getLayoutParams().width = (AppUtils.getScreenWidth() - AppUtils.dpToPx(90))*2/3;
        } else {
            gridView.getLayoutParams().width = AppUtils.getScreenWidth() - AppUtils.dpToPx(90);
            gridView.setNumColumns(3);
        }
        // The holder position is passed to PhotoAdapter; onItemClick expects each cell's tag to
        // hold that post position.
        gridView.setAdapter(new PhotoAdapter(extractPhotoUrls(photoList), helper.getPosition()));
    }


    /**
     * Maps photos to their actionPhoto URLs in order; returns null for a null list, though
     * bindPhotoGrid only calls it with a non-empty one.
     */
    private List<String> extractPhotoUrls(List<ProPhotoListBean> photoList) {
        List<String> imageList = null;
        if (photoList != null) {
            imageList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                imageList.add(photoList.get(i).actionPhoto);
            }
        }
        return imageList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the clicked photo cell is tagged with the position of its post
        int i = (int) view.getTag();
        // position is the cell's index within the grid, so the preview opens at the tapped photo
        // of the tagged post.
        previewImages(mData.get(i).proPhotoList, position);
    }

    private void previewImages(List<ProPhotoListBean> photoList, int index) {
        // Collects every photo URL so the preview can page through the whole post, starting at
        // index.
        ImagePreviewBean imagePreview = new ImagePreviewBean();
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            imgList.add(photoList.get(i).actionPhoto);
        }
        imagePreview.imageList = imgList;
        imagePreview.index = index;
        ImagePreviewActivity.start(activity, imagePreview);
    }
}
