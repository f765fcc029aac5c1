/*
 * Binds evaluation rows: the type label is hidden, then the avatar, display name, relative
 * creation time, evaluation text and unread tip are set. The text becomes "系统默认好评" when
 * defaultFlag is 1, and otherwise the written assessment is shown.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.app.Activity;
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
public class JudgeAdapter extends BaseQuickAdapter<JudgeBean, BaseViewHolder> {

    private Activity activity;

    public JudgeAdapter(@LayoutRes int layoutResId, @Nullable List<JudgeBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JudgeBean item) {
        // The type label is hidden on every row of this list.
        helper.setGone(R.id.item_evaluate_type, false);

        SpecImageView specImageView = helper.getView(R.id.item_chated_specimageview);
        specImageView.setPhoto(item.photo, item.specialistFlag == 1);
        //用户昵称
        if (!DateTextUtils.isBlank(item.remarkName)) {
            helper.setText(R.id.item_visited_me_nickname, item.remarkName);
        } else {
            // The full nickname is shown for specialists or when anonymityType is 1; otherwise it
            // is masked with maskName.
            if (item.specialistFlag == 1 || item.anonymityType == 1) {
                helper.setText(R.id.item_visited_me_nickname, item.nickName);
            } else {
                helper.setText(R.id.item_visited_me_nickname, DateTextUtils.maskName(item.nickName));
            }
        }
        //评价时间
        helper.setText(R.id.item_visited_me_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.createTime)));
        //评价详情
        if (item.defaultFlag == 1) {
            helper.setText(R.id.item_evaluate_content, "系统默认好评");
        } else {
            helper.setText(R.id.item_evaluate_content, item.assessmentContent);
        }
        // With setGone's meaning, the tip is visible exactly when isReaded is true.
        helper.setGone(R.id.chat_notice_tip, item.isReaded);
    }
}
