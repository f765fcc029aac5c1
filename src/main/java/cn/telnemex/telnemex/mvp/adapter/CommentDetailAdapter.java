/*
 * Binds one reply in a comment thread, using the ActionBean passed to the constructor to tell
 * whether the replier and the replied-to user are the post's publisher. A publisher match shows
 * the action's launchNickName with a "(发布者)" suffix in theme color, and for the replier also the
 * action's photo. Other users get their remark name or a masked nickname, plus their own photo.
 * Content and formatted reply time are set last.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<DynamicReplyBean, BaseViewHolder> {
    private ActionBean action;

    public CommentDetailAdapter(@LayoutRes int layoutResId, @Nullable List<DynamicReplyBean> data, ActionBean action) {
        super(layoutResId, data);
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicReplyBean item) {
        ImageView iconView = helper.getView(R.id.item_comment_detail_icon);
        TextView nicknameView = helper.getView(R.id.item_comment_detail_authorkname);

        // Precondition: customerIdComment must be non-null because equals is called on it; the
        // same holds for opReplyCustomerId below.
        if (item.customerIdComment.equals(action.customerId)) {
            nicknameView.setText(action.launchNickName + "(发布者)");
            nicknameView.setTextColor(AppUtils.getColor(R.color.theme_color));
            //头像
            ImageLoader2.loadUserPhoto(action.photo, iconView);
        } else {
            // A non-blank remark name is shown unmasked; only the fallback replyNickName goes
            // through maskName.
            if (!DateTextUtils.isBlank(item.remarkName)) {
                nicknameView.setText(item.remarkName);
            } else {
                nicknameView.setText(DateTextUtils.maskName(item.replyNickName));
            }

            nicknameView.setTextColor(AppUtils.getColor(R.color.minor_text));
            //头像
            ImageLoader2.loadUserPhoto(item.photo, iconView);
        }

        // The second name is the user this reply answers, checked against the publisher the same
        // way but with no photo.
        TextView opreplynickenameView = helper.getView(R.id.item_comment_detail_opreply_nickname);
        if (item.opReplyCustomerId.equals(action.customerId)){
            opreplynickenameView.setText(action.launchNickName + "(发布者)");
            opreplynickenameView.setTextColor(AppUtils.getColor(R.color.theme_color));
        }else{
            opreplynickenameView.setText(DateTextUtils.maskName(item.opReplyNickName));
        }
        helper.setText(R.id.item_comment_detail_content, item.replyContent);
        helper.setText(R.id.item_comment_detail_time, DateTextUtils.formatDateTime(item.replyTime));

    }
}
