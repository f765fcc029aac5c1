/*
 * Binds each comment notification to one list row: the avatar, the formatted time, a display name,
 * a message line chosen by the entry's type, and either the post's image or its title. The row's
 * reply button hands the bound entry to the one CommentActionListener registered through
 * setListener. With no listener registered, a tap does nothing.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.image.CircleSpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.DynamicUnreadBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentAdapter extends BaseQuickAdapter<DynamicUnreadBean.CommentMessageBean, BaseViewHolder> {
    /**
     * Receives reply taps. It may stay null.
     */
    private CommentActionListener listener;

    public CommentAdapter(@LayoutRes int layoutResId, @Nullable List<DynamicUnreadBean.CommentMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicUnreadBean.CommentMessageBean item) {
        //头像
        CircleSpecImageView imageView = helper.getView(R.id.item_dynamic_comment_icon);

        //时间
        helper.setText(R.id.item_dynamic_comment_time, DateTextUtils.formatDateTime(item.commentTime));

        //回复
        View view = helper.getView(R.id.act_dynamic_comment_reply);
        String text = "";
        String url = "";

        boolean isSpec;
        // The avatar gets its special marking only when the entry's customerId equals its
        // commentCustomerId.
        if (item.customerId == item.commentCustomerId) {
            isSpec = true;
        } else {
            isSpec = false;
        }

        TextView tvName = helper.getView(R.id.item_dynamic_comment_nickname);

        // A non-blank remark name is shown as it is. Otherwise the commenter's nickname goes
        // through maskName.
        if (!DateTextUtils.isBlank(item.remarkName)) {
            tvName.setText(item.remarkName);
        } else {
            tvName.setText(DateTextUtils.maskName(item.commentNickName));
        }


        url = item.commentPhoto;
        // The reply button shows, as in the layout, unless the type is 0 or 2; a recycled row is
        // reset here.
        view.setVisibility(View.VISIBLE);
        // Types 0 and 2 hide the reply button. Types 1, 3 and 4 build "prefix：content" text. Any
        // other type leaves text empty, so the content view is cleared.
        if (item.commentType == 0) {
            //点赞
            text = "赞了你的动态";
            view.setVisibility(View.GONE);
        } else if (item.commentType == 2) {
            //送礼物
            text = "送给你  " + item.giftName;
            view.setVisibility(View.GONE);
        } else if (item.commentType == 1) {
            //用户评论
            text = "评论了你：" + item.commentContent;
            // The prefix "评论了你：" has four characters before the full-width colon, so indexOf
            // returns 4 and the weak_text span covers indices 0 to 3, the prefix without its
            // colon. The reply prefix used by types 3 and 4 gives the same 4.
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColor(R.color.weak_text));
            //获取冒号的位置
            int len = text.indexOf("：");
            //设置文字颜色，从第 0 个文字到冒号之前
            ss.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text = ss.toString();
        } else if (item.commentType == 3) {
            //回复
            text = "回复了你：" + item.commentContent;
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColor(R.color.weak_text));
            //获取冒号的位置
            int len = text.indexOf("：");
            //设置文字颜色，从第 0 个文字到冒号之前
            ss.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text = ss.toString();
        } else if (item.commentType == 4) {
            //回复
            text = "回复了你：" + item.commentContent;
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColor(R.color.weak_text));
            //获取冒号的位置
            int len = text.indexOf("：");
            //设置文字颜色，从第 0 个文字到冒号之前
            ss.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text = ss.toString();
        }
        // Whatever the type, the avatar URL is commentPhoto.
        imageView.setAvatar(url, isSpec);

        //评论内容
        helper.setText(R.id.item_dynamic_comment_content, text);


        //动态内容
        ImageView imageView2 = helper.getView(R.id.item_dynamic_comment_actionphoto);
        //动态配图
        if (!DateTextUtils.isBlank(item.actionPhoto)) {
            imageView2.setVisibility(View.VISIBLE);
            //动态配图
            ImageLoader2.loadImage(item.actionPhoto, imageView2);
        } else {
            //隐藏配图
            imageView2.setVisibility(View.GONE);
            //动态配文字
            helper.setText(R.id.item_dynamic_comment_actiontitle, item.actionTitle);
        }

        //回复
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item captured at this bind, so the listener gets the entry this row
                // currently shows.
                notifyListener(item, v);
            }
        });

    }

    /**
     * The clicked view is not forwarded; only the item reaches the listener.
     */
    private void notifyListener(DynamicUnreadBean.CommentMessageBean item, View v) {
        if (listener != null) {
            listener.onCommentAction(item);
        }
    }

    public interface CommentActionListener {
        void onCommentAction(DynamicUnreadBean.CommentMessageBean item);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }
}
