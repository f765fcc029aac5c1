/*
 * Binds one service review. The row shows the reviewer's photo, a display name chosen by priority,
 * the review text, and an optional reply block. The reply divider and container are hidden
 * whenever replyContent is blank.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.ServeCommentBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServeCommentAdapter extends BaseQuickAdapter<ServeCommentBean, BaseViewHolder> {

    public ServeCommentAdapter(@LayoutRes int layoutResId, @Nullable List<ServeCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServeCommentBean item) {

        // With setGone, false means GONE and true means VISIBLE, so a blank reply removes both
        // views from the layout instead of leaving empty space.
        if (DateTextUtils.isBlank(item.replyContent)) {
            helper.setGone(R.id.item_sever_comment_divider, false);
            helper.setGone(R.id.item_sever_comment_ll, false);
        } else {
            helper.setGone(R.id.item_sever_comment_divider, true);
            helper.setGone(R.id.item_sever_comment_ll, true);
            helper.setText(R.id.item_sever_comment_reply, item.replyContent);
        }

        ImageView icon = helper.getView(R.id.item_sever_icon);
        ImageLoader2.loadUserPhoto(item.photo, icon);

        // Name priority: a non-blank remarkName wins. Otherwise anonymityType 1 shows the nickName
        // unchanged, and any other value shows it passed through DateTextUtils.maskName.
        if (!DateTextUtils.isBlank(item.remarkName)) {
            helper.setText(R.id.item_sever_nickname, item.remarkName);
        } else if (item.anonymityType == 1) {
            helper.setText(R.id.item_sever_nickname, item.nickName);
        } else {
            helper.setText(R.id.item_sever_nickname, DateTextUtils.maskName(item.nickName));
        }

        // defaultFlag 1 replaces assessmentContent with fixed default-praise text. Every other
        // value shows the review's own text.
        if (item.defaultFlag==1){
            helper.setText(R.id.item_sever_content, "系统默认好评");
        }else{
            helper.setText(R.id.item_sever_content, item.assessmentContent);
        }
    }
}
