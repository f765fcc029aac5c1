/*
 * Binds each ActionBean into a timeline row: the creation time split into year, month-day and
 * clock fields, an optional text block, comment and like counts, and a media area that shows a
 * photo grid, a single video or image thumbnail, or nothing. Click handlers come from static
 * create factories that receive this adapter and the row's helper or item, and the package-private
 * methods ending in a View parameter have the shape of those click callbacks. Like and delete
 * requests go through the presenter, are switched to the main thread by RxTransformers.ioToMain,
 * and report errors through the shared RxErrorHandler. One PopupWindow is created lazily and
 * reused for every row, with its buttons rebound to the current row each time it opens.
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
import cn.telnemex.telnemex.common.ExpandTextView2;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.photo.PhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ImagePreviewBean;
import cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ReportDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
 * 专家主页
 */
public class SpecialistDynamicAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> implements AdapterView.OnItemClickListener {
    /**
     * Supplies the addAction and removeAction observables used by the like and delete flows.
     */
    private ActionListContract.ActionListModel presenter;
    /**
     * Handed to every ErrorHandleSubscriber this adapter creates.
     */
    private RxErrorHandler errorHandler;
    /**
     * Used for the login check, inflating the popup, the delete dialog and starting every other
     * screen.
     */
    private Activity activity;
    /**
     * Null until the first showPopup call; dismissPopup and onReportOrDelete dismiss it directly,
     * so they may only run after a popup has been shown.
     */
    private PopupWindow popupWindow;
    private View popupView;

    public SpecialistDynamicAdapter(@LayoutRes int layoutResId, @Nullable List<ActionBean> data,
                                    Activity activity, ActionListContract.ActionListModel presenter,
                                    RxErrorHandler errorHandler) {
        // The list may be null, as the annotation allows; it is passed straight to
        // BaseQuickAdapter.
        super(layoutResId, data);
        this.activity = activity;
        this.presenter = presenter;
        this.errorHandler = errorHandler;
    }

    /**
     * Row views are recycled, so every visibility, size and listener that can differ between items
     * is set again on each bind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ActionBean item) {

        // The row layout contains sections this screen never uses; they are hidden and the more
        // button shown on every bind.
        helper.setGone(R.id.item_spce_all_dynamic_num_ll, false);
        helper.setGone(R.id.item_spec_all_dynamic_lookall, false);
        helper.setGone(R.id.item_spec_all_dynamic_divider, false);
        helper.setVisible(R.id.item_specilist_dynamic_more,true);
        helper.setVisible(R.id.spec_all_dynamic_divider_2,true);
        //头布局
        String allTime = DateTextUtils.formatDateTime(item.createTime);
        // The substrings require the formatted time to have at least 16 characters, with the year
        // at 0–3, month at 5–6, day at 8–9 and hours:minutes at 11–15; a shorter string throws
        // StringIndexOutOfBoundsException.
        String year = allTime.substring(0, 4);
        String month = allTime.substring(5, 7);
        String day = allTime.substring(8, 10);
        String hour = allTime.substring(11, 16);

        helper.setText(R.id.item_spec_all_dynamic_year, year + "年");
        helper.setText(R.id.item_spec_all_dynamic_month, month + "月" + day + "日");
        helper.setText(R.id.item_spec_all_dynamic_hour, hour);

        final TextView tvLike = helper.getView(R.id.item_specilist_dynamic_like);
        ExpandTextView2 exTvContent = (ExpandTextView2) helper.getView(R.id.item_specilist_dynamic_content2);

        if (DateTextUtils.isBlank(item.actionTitle)) {
            exTvContent.setVisibility(View.GONE);
        } else {
            exTvContent.setVisibility(View.VISIBLE);
            exTvContent.setText(item.actionTitle);
        }
        helper.setText(R.id.item_specilist_dynamic_comments, item.allCommentAndReplyCount + "");
        tvLike.setText(item.allPraiseCount + "");
        List<String> urls = DateTextUtils.splitCommaList(item.actionPhoto);
        // The media container is shown by default and is hidden only in the last branch below.
        helper.setGone(R.id.item_spec_all_dynamic_rl, true);
        // Two or more URLs always get the grid, even for a video type; a single URL or none uses
        // the thumbnail path only when actionType is nonzero, otherwise the media area is hidden.
        if (urls != null && urls.size() > 1) {
            bindImageGrid(helper, urls);
        } else if (item.actionType != 0) {
            bindVideo(helper, item);
        } else {
            helper.setGone(R.id.item_spec_all_dynamic_rl, false);
        }
        //初始进入的点赞状态
        tvLike.setSelected(item.isPraise == 1);
        if (item.isPraise == 1) {
            tvLike.setTextColor(AppUtils.getColor(R.color.theme_color));
            tvLike.getPaint().setFakeBoldText(true);
        } else {
            tvLike.setTextColor(AppUtils.getColor(R.color.theme_black));
            tvLike.getPaint().setFakeBoldText(false);
        }

        //点赞
        helper.setOnClickListener(R.id.item_specilist_dynamic_like, ActionViewClickListener.create(this, tvLike, item));
        //更多
        helper.setOnClickListener(R.id.item_specilist_dynamic_more, ActionHolderClickListener.create(this, helper, item));
        //礼物
        helper.setOnClickListener(R.id.item_specilist_dynamic_gift, ActionItemClickListener.create(this, item));
    }

    /**
     * 点赞
     *
     * @param tvLike
     * @param item
     */
    void praise(TextView tvLike, ActionBean item, View view) {
        //2.点赞
        if (!ClickUtils.checkLogin(activity) || ClickUtils.isFastClick(800) || tvLike.isSelected()) {
            // A tap is ignored when the user is not logged in, when ClickUtils.isFastClick(800)
            // reports a quick repeat, or when the row is already liked; no path removes a like.
            return;
        }

        // The highlight is applied before the request returns, but the count and selection change
        // only on success, so after a failure the view stays unselected and a later tap can send
        // the request again.
        tvLike.setTextColor(AppUtils.getColor(R.color.theme_color));
        tvLike.getPaint().setFakeBoldText(true);

        presenter.addAction(TelnemexApp.customerId, item.actionId + "")
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(@io.reactivex.annotations.NonNull BaseJson<Object> baseJson) {
                        // On success the stored count and flag are updated in the bean so a rebind
                        // keeps them, for example 5 likes becomes 6; because the guard required an
                        // unselected view, the toggle always ends selected.
                        if (baseJson.isSuccess()) {
                            item.allPraiseCount += 1;
                            item.isPraise = 1;
                            tvLike.setSelected(!tvLike.isSelected());
                            tvLike.setText(item.allPraiseCount + "");
                        }
                    }
                });
    }

    /**
     * 显示更多
     *
     * @param helper
     * @param item
     */
    void showMoreMenu(BaseViewHolder helper, ActionBean item, View view) {
        //更多
        showPopup(helper, item);
    }

    /**
     * 礼物
     *
     * @param item
     */
    void openGiftList(ActionBean item, View view) {
        //4.礼物
        if (ClickUtils.checkLogin(activity)) {
            // Opens only for logged-in users; the action id is passed as a string.
            GiftListActivity.startForResultWithAction(activity, 100, item.customerId, 101, item.actionId + "");
        }
    }

    /**
     * ************************************************** ↓  PopupWindow相关  ↓ ******************************************************
     */
    private void showPopup(BaseViewHolder helper, ActionBean item) {
        //1.初始化PopupWindow控件组
        if (popupWindow == null || popupView == null) {
            // Inflated once with full width and content height; later calls reuse the same view
            // and window.
            popupView = View.inflate(activity, R.layout.popup_simple_item, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, activity);
        }

        //2.绑定控件事件
        bindPopupItems(popupView, helper, item);

        //3.显示PopupWindow
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup to 70% alpha.
        AppUtils.setWindowAlpha(activity, 0.7f);
    }

    /**
     * Because the popup is shared, both buttons are given new listeners on every show so they act
     * on the row that opened it.
     */
    private void bindPopupItems(View popupView, BaseViewHolder helper, ActionBean item) {
        //控件
        TextView report = (TextView) popupView.findViewById(R.id.popup_report);
        View cancel = popupView.findViewById(R.id.popup_cancel);

        //设置控件文本
        if (item.customerId.equals(TelnemexApp.customerId)) {
            report.setText("删除动态");
        } else {
            report.setText("举报");
        }

        //绑定点击事件
        report.setOnClickListener(ActionBeanHolderClickListener.create(this, item,helper));
        // The cancel button only closes the popup.
        cancel.setOnClickListener(ActionAdapterClickListener.create(this));
    }

    /**
     * 更多 举报/删除
     */
    void onReportOrDelete(ActionBean item, BaseViewHolder helper, View view) {
        //1.取消弹窗
        popupWindow.dismiss();

        //2.跳转
        if (ClickUtils.checkLogin(activity)) {
            // The ownership test matches the popup label; the popup is closed before the login
            // check, so it disappears even when login is required.
            if (item.customerId.equals(TelnemexApp.customerId)) {
                confirmDelete(helper, item);
            } else {
                ReportDynamicActivity.start(activity, item.actionId + "");
            }
        }
    }

    void dismissPopup(View view) {
        // Only valid once showPopup has created the window.
        popupWindow.dismiss();
    }

    /**
     * ************************************************** ↑  PopupWindow相关  ↑ ******************************************************
     */

    /**
     * 删除
     */
    private void confirmDelete(BaseViewHolder helper, ActionBean item) {
        // Nothing is sent until the positive button is pressed; the negative button just closes
        // the dialog.
        new AlertDialog.Builder(activity).setTitle("温馨提示")
                .setMessage("你确定删除这条动态吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.removeAction(TelnemexApp.customerId, item.actionId + "")
                                .compose(RxTransformers.ioToMain())
                                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                                    @Override
                                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                                        handleResult((BaseJson) o);
                                    }

                                    public void handleResult(@io.reactivex.annotations.NonNull BaseJson<Object> baseJson) {
                                        if (baseJson.isSuccess()) {
                                            // The item's position is looked up when the response
                                            // arrives, not when the dialog opened, so rows that
                                            // moved in the meantime are accounted for.
                                            int pos = SpecialistDynamicAdapter.this.getData().indexOf(item);
                                            // The index is -1 when the item is no longer in the
                                            // list, such as after a refresh, and then no row is
                                            // removed.
                                            if (pos != -1) {
                                                SpecialistDynamicAdapter.this.remove(pos);
                                            }
                                            // Posts true under the tag on_refresh_spechome so that
                                            // subscribers to that tag can reload.
                                            EventBus.getDefault().post(true,"on_refresh_spechome");
                                        }

                                        // The server message is shown whether or not the delete
                                        // succeeded.
                                        AppUtils.showToast(baseJson.message);
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //图片
    private void bindImageGrid(BaseViewHolder helper, List<String> urls) {
        // The grid and the single-media container share the area, so the single-media container is
        // hidden here.
        helper.setGone(R.id.item_specialist_dynamic_video_rl, false);
        GridView gv = (GridView) helper.getView(R.id.item_specilist_dynamic_gridview);
        gv.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = gv.getLayoutParams();
        // The height is reset to wrap content because a recycled view may carry a height set
        // earlier.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        gv.setLayoutParams(lp);
        if (urls != null && urls.size() != 0) {
            // Two or four photos use a 2-column grid narrowed to two thirds of (screen − 106dp);
            // on a 1080px screen at density 3 that is (1080 − 318) × 2 / 3 = 508px. Any other
            // count uses 3 columns at screen − 90dp, which is 810px there.
            if (urls.size() == 4 || urls.size() == 2) {
                gv.setNumColumns(2);
                gv.getLayoutParams().width = (AppUtils.getScreenWidth() - AppUtils.dpToPx(106)) * 2 / 3;
            } else {
                gv.getLayoutParams().width = AppUtils.getScreenWidth() - AppUtils.dpToPx(90);
                gv.setNumColumns(3);
            }
            // onItemClick reads each cell's tag as this row's adapter position, so the cells must
            // carry it as an Integer tag.
            PhotoAdapter photoAdapter = new PhotoAdapter(urls, helper.getPosition());
            gv.setOnItemClickListener(this);
            gv.setAdapter(photoAdapter);
        } else {
            gv.setVisibility(View.GONE);
        }
    }

    //视频
    private void bindVideo(BaseViewHolder helper, ActionBean item) {
        // The grid is hidden because this row shows a single thumbnail instead.
        helper.setGone(R.id.item_specilist_dynamic_gridview, false);
        helper.setVisible(R.id.item_specialist_dynamic_video_rl, true);

        ImageView imageView = (ImageView) helper.getView(R.id.item_specilist_dynamic_video);

        // Type 3 shows the play icon and gets a video listener; any other nonzero type shows the
        // thumbnail without the icon and gets an image listener.
        if (item.actionType == 3) {//视频播放
            helper.setVisible(R.id.item_specilist_dynamic_video_play, true);
            helper.setOnClickListener(R.id.item_specialist_dynamic_video_rl, ActionDetailClickListener.create(this, item));
        } else {//图片
            helper.setVisible(R.id.item_specilist_dynamic_video_play, false);
            helper.setOnClickListener(R.id.item_specialist_dynamic_video_rl, ActionFooterClickListener.create(this, item));
        }

        // Equal sides, including 0 by 0, give a 100dp square. Otherwise the longer side is 140dp
        // and the shorter is scaled with integer division, for example 1920 × 1080 at 420px gives
        // a height of 1080 × 420 / 1920 = 236px. The divisor is always the larger side, so a
        // single zero side does not divide by zero.
        if (item.videoWide == item.videoHigh) {//正方形
            imageView.getLayoutParams().width = AppUtils.dpToPx(100);
            imageView.getLayoutParams().height = AppUtils.dpToPx(100);
        } else if (item.videoWide > item.videoHigh) {//宽大于高
            imageView.getLayoutParams().width = AppUtils.dpToPx(140);
            imageView.getLayoutParams().height = (item.videoHigh * AppUtils.dpToPx(140)) / item.videoWide;
        } else {//高大于宽
            imageView.getLayoutParams().height = AppUtils.dpToPx(140);
            imageView.getLayoutParams().width = (item.videoWide * AppUtils.dpToPx(140)) / item.videoHigh;
        }

        // The resize parameters are joined with & when the URL already has a query string and with
        // ? otherwise; actionPhoto must be non-null.
        ImageLoader2.loadImage(item.actionPhoto + (item.actionPhoto.contains("?") ? "&x-oss-process=image/resize,m_mfit,h_200,w_200" :
                "?x-oss-process=image/resize,m_mfit,h_200,w_200"), imageView);
    }

    //视频
    void playVideo(ActionBean item, View view) {
        // Passes the item's video id and poster id to the player screen.
        VideoPlayerActivity.launch(activity, item.videoId,
                item.customerId);
    }

    //图片
    void onPhotosClick(ActionBean item, View view) {
        // The preview always opens at the first photo.
        openImagePreview(item.proPhotoList, 0);
    }

    /**
     * 图片预览
     *
     * @param urls
     * @param position
     */
    private void openImagePreview(List<ProPhotoListBean> urls, int position) {
        ImagePreviewBean previewBean = new ImagePreviewBean();
        List<String> list = new ArrayList<>();
        // Only each entry's actionPhoto is taken, in order; urls must be non-null, and an empty
        // list opens the preview with no images.
        for (int i = 0; i < urls.size(); i++) {
            list.add(urls.get(i).actionPhoto);
        }
        previewBean.imageList = list;
        previewBean.index = position;

        ImagePreviewActivity.start(activity, previewBean);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag selects the row in mData and position selects the photo within it; a missing tag
        // makes the unboxing cast throw.
        int p = (int) view.getTag();
        openImagePreview(mData.get(p).proPhotoList, position);
    }
}
