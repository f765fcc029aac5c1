/*
 * Binds missed-call rows with a title name and the update time, formatted by
 * DateTextUtils.formatDateTime rather than shown as relative text.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MissCallAdapter extends BaseQuickAdapter<MissCallBean, BaseViewHolder> {


    public MissCallAdapter(@LayoutRes int layoutResId, @Nullable List<MissCallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissCallBean item) {
        //标题
        if (!DateTextUtils.isBlank(item.remarkName)) {
            helper.setText(R.id.item_post_title, item.remarkName);
        } else {
            // specialistFlag is compared as the string "1", so a null or any other value gets the
            // masked nickname.
            if ("1".equals(item.specialistFlag)) {
                helper.setText(R.id.item_post_title, item.nickName);
            } else {
                // Non-specialists without a remark name are shown through maskName.
                helper.setText(R.id.item_post_title, DateTextUtils.maskName(item.nickName));
            }
        }

        //时间
        helper.setText(R.id.item_tv_time,DateTextUtils.formatDateTime(item.updateTime));
    }

}
