/*
 * Binds the comments on a post's detail page. The ActionBean passed in describes the post; when a
 * comment's author is the post's author, the row shows the publisher's nickname with a styled
 * "(发布者)" suffix and the publisher's badged photo, and otherwise the commenter's masked name and
 * unbadged photo. A comment that has replies gets a link that opens CommentDetailActivity for that
 * comment.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.image.CircleSpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;
import cn.telnemex.telnemex.mvp.ui.activity.CommentDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 动态详情评论
 */

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> {

    /**
     * Used only to start CommentDetailActivity from the reply link.
     */
    private Context context;
    private ActionBean actionBean;

    public DynamicCommentAdapter(@LayoutRes int layoutResId, @Nullable List<DynamicCommentBean> data, Context context, ActionBean actionBean) {
        super(layoutResId, data);
        this.context = context;
        this.actionBean = actionBean;

    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicCommentBean bean) {

        CircleSpecImageView circleSpecImageView = helper.getView(R.id.item_dynamic_detail_comment_icon);

        // bean.customerId must be non-null here because equals is called on it.
        if (bean.customerId.equals(actionBean.customerId)) {
            TextView textView = helper.getView(R.id.item_dynamic_detail_comment_nickname);
            String text = actionBean.launchNickName + "(发布者)";
            // The spannable keeps the whole name plus suffix, and the styling below is applied to
            // the suffix alone.
            SpannableString ss = new SpannableString(actionBean.launchNickName + "(发布者)");

            if (!DateTextUtils.isBlank(actionBean.launchNickName)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.theme_color));
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                // The spans run from the end of the nickname to the end of the text; for a
                // 3-character nickname the text has 8 characters, so indexes 3 to 8 get the theme
                // color at 0.8× size.
                ss.setSpan(colorSpan, actionBean.launchNickName.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(sizeSpan, actionBean.launchNickName.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            textView.setText(ss);
            circleSpecImageView.setPhoto(actionBean.photo, true);
        } else {
            // Other commenters' names go through DateTextUtils.maskName before display.
            helper.setText(R.id.item_dynamic_detail_comment_nickname, DateTextUtils.maskName(bean.commentNickName));
            circleSpecImageView.setPhoto(bean.commentPhoto, false);
        }

        helper.setText(R.id.item_dynamic_detail_comment_content, bean.commentContent);

        helper.setText(R.id.item_dynamic_detail_comment_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(bean.commentTime)));

        // With replies the link reads, for example, "查看全部3条回复>" for a commentReplyCount of 3.
        if (bean.commentReplyCount > 0) {
            helper.setVisible(R.id.item_dynamic_detail_comment_look_allreply, true);
            helper.setText(R.id.item_dynamic_detail_comment_look_allreply, "查看全部" + bean.commentReplyCount + "条回复>");

            // The listener is set again on every bind and captures the final bean, so a recycled
            // row opens the comment it currently shows.
            helper.setOnClickListener(R.id.item_dynamic_detail_comment_look_allreply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCommentDetail(bean, v);
                }
            });
        } else {
            // setGone with false hides the link, so a recycled row does not keep a link from a
            // comment that had replies.
            helper.setGone(R.id.item_dynamic_detail_comment_look_allreply, false);
        }

    }

    /**
     * Passes both the comment and the post so the detail screen has both.
     */
    private void openCommentDetail(DynamicCommentBean dynamicCommentBean, View v) {
        CommentDetailActivity.start(context, dynamicCommentBean, actionBean);
    }


}
