/*
 * Binds private-message conversation rows with a display name, a relative update time, the message
 * content and the unread count.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 私信
 */
public class LetterAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {

    public LetterAdapter(@LayoutRes int layoutResId, @Nullable List<LetterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
        //昵称
        if (!DateTextUtils.isBlank(item.remarkName)) {
            helper.setText(R.id.item_missletter_name, item.remarkName);
        } else {
            // Comparing against the literal "1" keeps a null flag from throwing and treats it as a
            // non-specialist, so the nickname is masked.
            if ("1".equals(item.opSpecialistFlag)) {
                helper.setText(R.id.item_missletter_name, item.nickName);
            } else {
                helper.setText(R.id.item_missletter_name, DateTextUtils.maskName(item.nickName));
            }
        }
        //时间
        helper.setText(R.id.item_missletter_time,DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.updateTime)));
        //内容
        helper.setText(R.id.item_missletter_content,item.content);
        //私信未读数量
        helper.setText(R.id.item_missletter_unreadcnt,""+item.unreadCnt);
    }

}
