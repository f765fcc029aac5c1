/*
 * Binds rows that show either an evaluation of the user or a reply to them, labelled "评价你" or
 * "回复你". The avatar badge and naming depend on opSpecialistFlag, and a non-specialist with
 * anonymityType 1 shows the fixed name "匿名用户".
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 评价
 */
public class JudgeReplyAdapter extends BaseQuickAdapter<JudgeBean, BaseViewHolder> {

    public JudgeReplyAdapter(@LayoutRes int layoutResId, @Nullable List<JudgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JudgeBean item) {

        SpecImageView specImageView = helper.getView(R.id.item_chated_specimageview);
        specImageView.setPhoto(item.photo, item.opSpecialistFlag == 1);
        //用户昵称
        if (!DateTextUtils.isBlank(item.remarkName)) {
            helper.setText(R.id.item_visited_me_nickname, item.remarkName);
        } else {
            // With no remark name, a specialist shows the full nickname, an anonymous
            // non-specialist the fixed label, and anyone else a masked nickname.
            if (item.opSpecialistFlag == 1) {
                helper.setText(R.id.item_visited_me_nickname, item.nickName);
            } else {
                if (item.anonymityType == 1) {
                    helper.setText(R.id.item_visited_me_nickname, "匿名用户");
                } else {
                    helper.setText(R.id.item_visited_me_nickname, DateTextUtils.maskName(item.nickName));
                }
            }
        }
        //评价时间
        helper.setText(R.id.item_visited_me_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.createTime)));
        // The tip is visible exactly when isReaded is true, as setGone(id, true) shows the view.
        helper.setGone(R.id.chat_notice_tip, item.isReaded);
        //评价 or 回复
        if ((item.assessmentType == 2 && item.opSpecialistFlag == 1) ||
                (item.assessmentType == 1 && item.opSpecialistFlag == 0) ||
                DateTextUtils.isBlank(item.replyContent)) {
            //评价
            helper.setText(R.id.item_evaluate_type, "评价你");
            //评价详情
            if (item.defaultFlag == 1) {
                // The evaluation branch is taken for assessmentType 2 from a specialist, type 1
                // from a non-specialist, or any row with a blank reply. For example, type 1 from a
                // specialist with a non-blank reply takes the reply branch instead.
                helper.setText(R.id.item_evaluate_content, "系统默认好评");
            } else {
                // A non-default evaluation shows the written assessmentContent.
                helper.setText(R.id.item_evaluate_content, item.assessmentContent);
            }
        } else {
            //回复
            helper.setText(R.id.item_evaluate_type, "回复你");
            //回复详情
            helper.setText(R.id.item_evaluate_content, item.replyContent);
        }
    }
}
